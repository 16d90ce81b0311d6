/*
 * Joins the user, product, order and logging contracts into one bridge that also streams user and
 * product together.
 */
package com.tellenix.contract.communicate;

import androidx.core.util.Pair;

import rx.Observable;

import logging.CooperateHandler;

public interface IAppInfoBridge extends CooperateHandler,
        IUserInfoManager, IProductInfoManager, IOrderManager {


    Observable<Pair<IUserInfo, IProductInfo>> observeUserAndProduct();
}
