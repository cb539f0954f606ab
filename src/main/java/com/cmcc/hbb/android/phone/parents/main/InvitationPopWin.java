/*
 * Declares a PopupWindow subclass with no members of its own.
 */
package com.cmcc.hbb.android.phone.parents.main;

import android.widget.PopupWindow;

public class InvitationPopWin extends PopupWindow {
}
