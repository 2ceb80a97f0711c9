/*
 * Drives the page where the user picks service items: it loads a three-level tree from the server
 * (level-1 groups, level-2 items, level-3 children), flattens it for display, and rebuilds the
 * saved picks into local caches. The view asks the presenter whether a new pick stays within the
 * server's limits and reports level-2 removals. Saving sends the ids of the current picks plus the
 * adept ids of picks dropped since the load. The limit checks read values that loadData sets, so a
 * successful load must come first.
 */
package com.melreno.artisan.mvp.presenter;

import android.content.Intent;
import android.util.SparseArray;

import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.bean.MyServiceInfoItem;
import com.melreno.artisan.bean.ServiceFreeConfig;
import com.melreno.artisan.mvp.contract.StationedMyServiceContract;
import com.melreno.artisan.mvp.ui.activity.StationedMyServiceActivity;
import com.melreno.artisan.mvp.ui.activity.StationedServiceChargeActivity;
import com.melreno.artisan.response.StationedMyServiceResponse;
import com.melreno.artisan.response.StationedUpdateDataResponse;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.loading.LoadingViewRespObserver;
import com.melreno.library.mvp.presenter.BasePresenter;
import com.melreno.library.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class StationedMyServicePresenter extends BasePresenter<StationedMyServiceContract.View, StationedMyServiceActivity>
    implements StationedMyServiceContract.Presenter {

  /**
   * Limits from the server: second_value caps the level-2 picks and three_value caps the size of
   * selectedFlat, and a second_value of 0 turns both checks in isMaxWhenSelectLevel2 off. It is
   * null until loadData succeeds.
   */
  private ServiceFreeConfig serviceFreeConfig;
  /**
   * Level-2 items counted as chosen, whether they are saved themselves or only through a saved
   * child.
   */
  private List<MyServiceInfoItem> selectedLevel2 = new LinkedList<>();
  /**
   * Saved level-3 children, keyed by their level-2 parent's id; filled only for parents that are
   * not saved themselves.
   */
  private SparseArray<List<MyServiceInfoItem>> selectedLevel3 = new SparseArray<>();

  /**
   * Current picks used for saving and for the level-3 limit: saved level-2 items and saved level-3
   * children together.
   */
  private List<MyServiceInfoItem> selectedFlat = new LinkedList<>();
  /**
   * Picks as loaded, compared with selectedFlat on save to find what the user dropped.
   */
  private List<MyServiceInfoItem> initSelectedFlat = new ArrayList<>();

  public StationedMyServicePresenter(StationedMyServiceContract.View rootView,
      StationedMyServiceActivity activity) {
    super(rootView, activity);
    // Registers this presenter with the view so the view's callbacks can reach it.
    mView.setPresenter(this);
  }

  @Override
  public void loadData() {
    ArtisanRetrofitApi.getInstance().queryMyService()
        .compose(mActivity.bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoadingViewRespObserver<StationedMyServiceResponse>(mActivity, mView.getLoadingViewContainer()) {
          @Override
          protected void onRetryClick() {
            loadData();
          }

          @Override
          public void onSuccess(StationedMyServiceResponse response) {
            if (response.isSuccess()) {
              cancelLoadingView();
              mView.onLoadDataSuccess(response.getData());

              // Flattening also writes each item's levelPosition and parentPosition, so it runs
              // before either list is shown.
              List<MyServiceInfoItem> levelFlatList = refactorServiceOptionData(response.getData().getList());

              // 原始 "已选择的服务项目" 集合数据
              initSelectedOptionsData(levelFlatList);

              // The isMax checks read this field, so they depend on this step having run.
              serviceFreeConfig = response.getData().getService_free_config();
              mView.setMaxSelectableNumTip(serviceFreeConfig.getSecond_value(), serviceFreeConfig.getThree_value());

              mView.showLevel12OptionData(levelFlatList);
              mView.showSelectedOptionData(selectedFlat);
            } else {
              showLoadingFailView();
            }
          }

          @Override
          public void onFailed(int code, String desc) {
            super.onFailed(code, desc);
            showLoadingFailView();
          }
        });
  }

  @Override
  public void requestSaveData() {
    // With nothing picked, the user is warned and no request is sent.
    if (selectedFlat.size() <= 0) {
      ToastUtils.show(getActivity(), "请完成选择");
      return;
    }
    List<Integer> selectedIds = obtainSelectedOptionIdList();
    List<Integer> cancelledAdeptIds = obtainCancelOptionAdeptIdListCompareInitial();
    ArtisanRetrofitApi.getInstance().updateMyService(selectedIds,
        cancelledAdeptIds,
        mView.getSourceTag())
        .compose(mActivity.bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoadingDialogRespObserver<StationedUpdateDataResponse>(getActivity()) {
          @Override
          public void onSuccess(StationedUpdateDataResponse stationedUpdateDataResponse) {
            // A non-success reply leaves the page as it is; only success notifies the view.
            if (stationedUpdateDataResponse.isSuccess()) {
              mView.onSaveDataSuccess();
            }
          }
        });
  }

  @Override
  public void jumpToNextPage() {
    Intent intent = new Intent(getActivity(), StationedServiceChargeActivity.class);
    getActivity().startActivity(intent);
  }


  /**
   * 得到用户已选择的"服务项目" id集合数据
   */
  private List<Integer> obtainSelectedOptionIdList() {
    List<Integer> list = new ArrayList<>();

    for (MyServiceInfoItem item : selectedFlat) {
      list.add(item.getId());
    }

    return list;
  }

  /**
   * 获取用户取消选择的子项数据集合
   */
  private List<Integer> obtainCancelOptionAdeptIdListCompareInitial() {
    // A set collapses duplicates, so several dropped children with one adept_id send that id once.
    // Whether an item was dropped is judged with contains, that is, with the items' equals.
    Set<Integer> idSet = new HashSet<>();
    for (MyServiceInfoItem item : initSelectedFlat) {
      // 当取消子选项时，记录其adept_id值
      if (!selectedFlat.contains(item)) {
        idSet.add(item.getAdept_id());
      }
    }
    return new ArrayList<>(idSet);
  }

  /**
   * 设置默认加载的 "已选择服务项目" 数据
   */
  private void initSelectedOptionsData(List<MyServiceInfoItem> levelFlatList) {
    // Clearing all four caches first makes a reload start from the server's state alone.
    selectedLevel2.clear();
    selectedLevel3.clear();
    selectedFlat.clear();
    initSelectedFlat.clear();

    for (MyServiceInfoItem item : levelFlatList) {
      // Level-1 rows are skipped; only level-2 and level-3 items can be picked.
      if (item.getLevel() == 1) continue;

      // 当二级选项被默认选择时
      if (item.isSaved()) {
        // A saved level-2 item counts as one pick on its own, and its children are not examined.
        selectedLevel2.add(item);
        selectedFlat.add(item);
      } else {
        // 判断其三级选项是否存有已选中的选项
        List<MyServiceInfoItem> level3List = item.getSub();

        // 当其子项存在已选中的选项项目时，该二级选项被默认选择
        if (checkHasSavedOption(level3List)) {
          selectedLevel2.add(item);

          List<MyServiceInfoItem> list = new LinkedList<>();
          // Example: level-2 id 7 with children a (saved) and b (not saved) stores [a] under key 7
          // and adds a to selectedFlat, while item 7 itself goes only into selectedLevel2.
          selectedLevel3.put(item.getId(), list);

          for (MyServiceInfoItem level3 : level3List) {
            if (level3.isSaved()) {
              list.add(level3);
              selectedFlat.add(level3);
            }
          }
        }
      }

      initSelectedFlat.addAll(selectedFlat);
    }
  }


  /**
   * 检测某个二级选项下是否具有已选服务项目
   */
  private boolean checkHasSavedOption(List<MyServiceInfoItem> level3s) {
    // A null or empty child list counts as having no saved option.
    if (level3s != null && level3s.size() > 0) {
      for (MyServiceInfoItem item : level3s) {
        if (item.isSaved()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * 转换服务项目列表数据
   */
  private List<MyServiceInfoItem> refactorServiceOptionData(List<MyServiceInfoItem> data) {
    // Example: data [A with no children, B with children x, y] gives [B, x, y], and x and y get
    // parentPosition 1 (indexOf still counts A) and levelPosition 0 and 1.
    List<MyServiceInfoItem> list = new ArrayList<>();
    // A level-1 item without children is dropped entirely; each other one is followed directly by
    // its level-2 children.
    for (MyServiceInfoItem item : data) {
      List<MyServiceInfoItem> levelList = item.getSub();
      if (levelList != null && levelList.size() > 0) {
        list.add(item);

        // 当子选项不为空时，加入其2级选项
        list.addAll(levelList);

        // 为 level 2 设置 position
        putPosition(data.indexOf(item), levelList);
      }
    }
    return list;
  }

  /**
   * 设置各项自身及所属父级的position
   */
  private void putPosition(int parentPos, List<MyServiceInfoItem> list) {
    for (int i = 0; i < list.size(); i++) {
      MyServiceInfoItem item = list.get(i);
      item.setLevelPosition(i);
      item.setParentPosition(parentPos);
    }
  }

  /**
   * 当取消选择二级选项时，移除对应缓存数据
   */
  @Override
  public void deleteLevel2ById(int level2Id) {
    // Only selectedLevel2 changes; selectedLevel3 and selectedFlat keep their entries. With no
    // matching id, delItem stays null and no matching item is removed.
    MyServiceInfoItem delItem = null;
    for (MyServiceInfoItem item : selectedLevel2) {
      if (item.getId() == level2Id) {
        delItem = item;
        break;
      }
    }

    selectedLevel2.remove(delItem);
  }

  /**
   * 判断是否超出二、三级选项最大可选数量
   */
  @Override
  public boolean isMaxWhenSelectLevel2(MyServiceInfoItem item) {
    boolean reachedMax = false;
    int maxLevel2 = serviceFreeConfig.getSecond_value();
    int maxLevel3 = serviceFreeConfig.getThree_value();

    // 当服务器给定的值等于0时，选项数不受限制
    if (maxLevel2 == 0) return false;

    // A new level-2 item is refused once the level-2 cap is full. One already counted skips this
    // test and is checked only against the level-3 cap. Example: with cap 3, 3 chosen and the item
    // not among them, the result is true.
    if (selectedLevel2.size() >= maxLevel2 && !selectedLevel2.contains(item)) {
      reachedMax = true;
      ToastUtils.show(getActivity(), "只能选择" + maxLevel2 + "个大项");
    } else if (selectedFlat.size() >= maxLevel3) {
      reachedMax = true;
      ToastUtils.show(getActivity(), "只能选择" + maxLevel3 + "个小项");
    }

    return reachedMax;
  }

  /**
   * 判断二、三级选项总数是否达到三级选项最大可选数量
   */
  @Override
  public boolean isMaxWhenSelectLevel3(List<MyServiceInfoItem> level3Items) {
    boolean reachedMax = false;
    int maxLevel3 = serviceFreeConfig.getThree_value();

    int count = 0;
    // Counts only the given children not yet picked, so children that are already picked add
    // nothing to the sum.
    for (MyServiceInfoItem level3 : level3Items) {
      if (!selectedFlat.contains(level3)) {
        count++;
      }
    }

    // The sum is taken before the tapped child is added, so it is refused once the sum reaches
    // maxLevel3. For example, with a limit of 5, 3 selected plus 2 new gives true.
    if ((count + selectedFlat.size()) >= maxLevel3) {
      reachedMax = true;
      ToastUtils.show(getActivity(), "只能选择" + maxLevel3 + "个小项");
    }

    return reachedMax;
  }


  @Override
  public List<MyServiceInfoItem> getSelectedLevel2() {
    // Returns the live list, so changes made by the caller alter the state that the checks and
    // saving use.
    return selectedLevel2;
  }

  @Override
  public SparseArray<List<MyServiceInfoItem>> getSelectedLevel3() {
    // Also the live cache, shared with the caller rather than copied.
    return selectedLevel3;
  }
}
