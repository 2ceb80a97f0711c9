/*
 * Loads the service charges for the page opened by StationedMyServicePresenter.jumpToNextPage,
 * shows the adept list, and keeps the server's unit list for the view to read. Saving posts the
 * edited charges with the skip flag and, on a successful reply, opens the address fill page.
 */
package com.melreno.artisan.mvp.presenter;

import android.content.Intent;

import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.bean.ServiceChargeBean;
import com.melreno.artisan.mvp.contract.ServiceChargeContract;
import com.melreno.artisan.mvp.ui.activity.StationedServiceChargeActivity;
import com.melreno.artisan.mvp.ui.activity.UsualAddressFillActivity;
import com.melreno.artisan.response.StationedServiceChargeResponse;
import com.melreno.artisan.response.StationedUpdateDataResponse;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.loading.LoadingViewRespObserver;
import com.melreno.library.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StationedServiceChargePresenter extends BasePresenter<ServiceChargeContract.View, StationedServiceChargeActivity>
    implements ServiceChargeContract.Presenter {

  /**
   * Units from the last successful load; null until then and replaced on each reload.
   */
  private List<String> unitList;

  public StationedServiceChargePresenter(ServiceChargeContract.View rootView,
      StationedServiceChargeActivity activity) {
    super(rootView, activity);
    // Registers with the view so the view's callbacks reach this presenter.
    mView.setPresenter(this);
  }

  @Override
  public void loadData() {
    ArtisanRetrofitApi.getInstance().queryServiceCharge()
        .compose(mActivity.bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoadingViewRespObserver<StationedServiceChargeResponse>(mActivity, mView.getLoadingViewContainer()) {
          @Override
          protected void onRetryClick() {
            // Retry from the failure view repeats the same request.
            loadData();
          }

          @Override
          public void onSuccess(StationedServiceChargeResponse response) {
            // With null data the page shows the failure state, whose retry loads again.
            if (response.getData() == null) {
              showLoadingFailView();
              return;
            }

            if (response.isSuccess()) {
              cancelLoadingView();
              // This is set before showData, so getUnitList already returns the new units if the
              // view calls it while showing the list.
              unitList = response.getData().getUnit_list();
              mView.showData(response.getData().getAdept_list());
            } else {
              showLoadingFailView();
            }
          }

          @Override
          public void onFailed(int code, String desc) {
            super.onFailed(code, desc);
            // Request errors also end in the failure view after the base class has handled them.
            showLoadingFailView();
          }
        });
  }

  @Override
  public void saveDataToNextPage(List<ServiceChargeBean> data, boolean needSkip) {
    // needSkip is passed to the request unchanged; the presenter itself never reads it.
    ArtisanRetrofitApi.getInstance().updateServiceCharge(data, needSkip)
        .compose(mActivity.bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoadingDialogRespObserver<StationedUpdateDataResponse>(getActivity()) {
          @Override
          public void onSuccess(StationedUpdateDataResponse stationedUpdateDataResponse) {
            // Only a successful reply moves on; otherwise the user stays on this page.
            if (stationedUpdateDataResponse.isSuccess()) {
              Intent intent = new Intent(getActivity(), UsualAddressFillActivity.class);
              getActivity().startActivity(intent);
            }
          }
        });
  }

  @Override
  public List<String> getUnitList() {
    // This may be null before the first successful load.
    return unitList;
  }
}
