package com.telvavex.hbb.android.common.widget.pullloadhistory;

/**
 * Adapter of a list that loads older rows at its top (LoadMoreRecylerContainer): the loading
 * view goes in as the footer row of the load-more adapter.
 */
public abstract class LoadMoreRecylerViewAdapter extends in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter {
}
