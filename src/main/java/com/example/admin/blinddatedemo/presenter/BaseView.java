/*
 * A view is an HttpCallback and receives whatever BasePresenter forwards.
 */
package com.example.admin.blinddatedemo.presenter;

import com.example.admin.blinddatedemo.model.protocol.BaseProtocol;

public interface BaseView extends BaseProtocol.HttpCallback {
}
