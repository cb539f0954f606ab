/*
 * Callback for a version check, reporting either the error or the parsed VersionEntity.
 */
package com.app.android.parents.base;

import com.app.data.common.responseentity.VersionEntity;

public interface IVersionView {
  void onFail(Throwable e);

  void onSuccess(VersionEntity entity);
}
