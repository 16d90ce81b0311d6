/*
 * Static wrapper that returns an Observable for the complaint code request, made through the
 * shared API service.
 */
package com.norrato.net;

import com.norrato.bean.CompaintCode;

import rx.Observable;

import api.ApiProvider;

public class NetRequestManager extends BaseNetTask {

  public static final String TAG = "NetRequestManager";

  /**
   * 请求投诉码
   */
  public static Observable<CompaintCode> queryComplaintCode(String userName, String productType,
      String vid, String vName) {
    // The arguments go as userName, vid, productType, vName, which is not this method's parameter
    // order.
    return ApiProvider.getApiService().getComplaintCode(userName, vid, productType, vName);
  }

}
