/*
 * Shows the wrong-question library screen: a tab strip above a horizontal ViewPager2 whose pages
 * come from a WrongTopicPagerAdapter built with the product type from the launch intent.
 * Launcher.start puts that product type into the intent. onCreate reads it back, builds the
 * adapter and only then wires the views, because initViews needs the adapter to exist.
 * initIndicator builds the tab navigator. A tap on a title moves the pager, and a page-change
 * callback forwards the pager's events to the MagicIndicator so its line follows swipes.
 */
package com.norrato.main.home.wrong_topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

import com.norrato.base.StringExt;
import com.norrato.contract.constant.ProductCodeParser;
import com.norrato.main.databinding.HomeActivityWrongTopicBinding;
import com.norrato.main.tab.TopicTabs;
import com.norrato.ui.activity.base.BaseActivity;
import com.norrato.view.TabTitleView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 功能描述：错题库界面
 */
public final class WrongTopicActivity extends BaseActivity {

   private static final String productTypeKey = "product_type";

   /**
    * Inflated on the first getValue call, which is the setContentView call in onCreate. Every
    * later getBinding call returns the same views.
    */
   private final Lazy<HomeActivityWrongTopicBinding> binding =
         LazyKt.lazy(() -> HomeActivityWrongTopicBinding.inflate(this.getLayoutInflater()));

   private WrongTopicPagerAdapter viewPagerAdapter;

   private String productType;

   public static final Launcher launcher = new Launcher();

   private final HomeActivityWrongTopicBinding getBinding() {
      return this.binding.getValue();
   }

   /**
    * Static accessor that the anonymous adapter, the page callback and the click lambdas use to
    * reach the binding from inside inner classes.
    */
   public static final HomeActivityWrongTopicBinding bindingOf(WrongTopicActivity activity) {
      return activity.getBinding();
   }

   private void initIndicator() {
      final MagicIndicator tabLayout = this.getBinding().tabLayout;
      final CommonNavigator facePilotAdapter = new CommonNavigator(this);
      facePilotAdapter.setFollowTouch(false);
      facePilotAdapter.setEnablePivotScroll(false);
      facePilotAdapter.setSmoothScroll(false);
      facePilotAdapter.setAdapter(new CommonNavigatorAdapter() {
         @Override
         public int getCount() {
            // The tab count comes from the ProductCodeParser item list. getTitleView is then
            // called for each index below this count, and it reads TopicTabs.getTabs() at that
            // same index.
            return ProductCodeParser.getItems().size();
         }

         @Override
         public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            WrongTopicActivity activity = WrongTopicActivity.this;
            // MODE_EXACTLY draws the line at the fixed width set below, not at the title's width.
            // dip2px converts each dp value into pixels for the current screen density.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineHeight(UIUtil.dip2px(activity, 3.0));
            indicator.setLineWidth(UIUtil.dip2px(activity, 25.0));
            indicator.setRoundRadius(UIUtil.dip2px(activity, 2.0));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
            indicator.setColors(Color.parseColor("#8775f7"));
            return indicator;
         }

         @Override
         public IPagerTitleView getTitleView(Context context, final int index) {
            TabTitleView titleView = new TabTitleView(WrongTopicActivity.this, 0.0F, 0.0F, false, false, 30, null);
            WrongTopicActivity activity = WrongTopicActivity.this;
            // Each tab entry is a Pair whose second value becomes the label. Normal and selected
            // colours are the same, so the selected tab shows only through the indicator line and
            // whatever TabTitleView itself changes.
            titleView.setText(StringExt.toDisplayText((String) ((Pair) TopicTabs.getTabs().get(index)).getSecond(), 0, 1, null));
            titleView.setNormalColor(Color.parseColor("#303030"));
            titleView.setSelectedColor(Color.parseColor("#303030"));
            // A tap only moves the pager. The indicator then updates through the page-change
            // callback registered below.
            titleView.setOnClickListener(view -> bindingOf(activity).viewpager2.setCurrentItem(index));
            return titleView;
         }
      });
      tabLayout.setNavigator(facePilotAdapter);
      // The MagicIndicator gets the pager's scroll-state, scroll and selection events through
      // these three forwarded calls, so swiping pages moves its line and changes the selected tab.
      this.getBinding().viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            bindingOf(WrongTopicActivity.this).tabLayout.onPageScrollStateChanged(state);
         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            bindingOf(WrongTopicActivity.this).tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
         }

         @Override
         public void onPageSelected(int position) {
            super.onPageSelected(position);
            bindingOf(WrongTopicActivity.this).tabLayout.onPageSelected(position);
         }
      });
   }

   private void initViews() {
      WrongTopicActivity activity = this;
      this.getBinding().toolBar.setNavigationOnClickListener(view -> onBackClick(activity, view));
      ViewPager2 viewPager = this.getBinding().viewpager2;
      // Reads the field that onCreate sets just before calling initViews. Run any earlier, the
      // pager would receive a null adapter.
      WrongTopicPagerAdapter adapter = this.viewPagerAdapter;
      viewPager.setAdapter(adapter);
      // 0 is ViewPager2.ORIENTATION_HORIZONTAL.
      viewPager.setOrientation(0);
      this.initIndicator();
   }

   private static final void onBackClick(WrongTopicActivity this$0, View it) {
      this$0.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().getRoot());
      // Same key that Launcher.start writes. getStringExtra yields null when the extra is absent,
      // and that null is passed on unchanged to the adapter.
      String stringExtra = this.getIntent().getStringExtra("product_type");
      this.productType = stringExtra;
      this.viewPagerAdapter = new WrongTopicPagerAdapter(this, stringExtra);
      this.initViews();
   }

   /**
    * Its private constructor makes the static launcher field the only instance, so callers use
    * WrongTopicActivity.launcher.start(context, productType).
    */
   public static final class Launcher {
      private Launcher() {
      }

      public final void start(Context context, String productType) {
         Intent intent = new Intent(context, WrongTopicActivity.class);
         intent.putExtra("product_type", productType);
         context.startActivity(intent);
      }
   }
}
