/*
 * Holds direct references to the views of the activity_about layout, whose root is a LinearLayout
 * containing a Toolbar, several SettingItemCheckableView items, layouts, a divider and text views.
 * Both inflate methods build the view tree and pass it to bind. Bind looks up every required child
 * by id and either creates the binding or throws an exception naming the first id it could not
 * find. All references are final and are set once in the private constructor, so a binding always
 * reflects the tree it was bound to.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;
import com.norbelia.total.view.SettingItemCheckableView;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set by bind from the child with the matching id, and bind has
   * already rejected null, so none of them is null once a binding exists.
   */
  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final View mHelpDivider;

  @NonNull
  public final LinearLayout mLLFiveStar;

  @NonNull
  public final LinearLayout mLLOpenVip;

  @NonNull
  public final SettingItemCheckableView mSiCFeedBack;

  @NonNull
  public final SettingItemCheckableView mSiCGiceOpenVip;

  @NonNull
  public final SettingItemCheckableView mSiCGicePraise;

  @NonNull
  public final SettingItemCheckableView mSiCGiceWeather;

  @NonNull
  public final SettingItemCheckableView mSiCHelp;

  @NonNull
  public final SettingItemCheckableView mSiCPocicy;

  @NonNull
  public final SettingItemCheckableView mSiCUserAgree;

  @NonNull
  public final TextView mTvCopyRight;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar agToolbar,
      @NonNull View mHelpDivider, @NonNull LinearLayout mLLFiveStar,
      @NonNull LinearLayout mLLOpenVip, @NonNull SettingItemCheckableView mSiCFeedBack,
      @NonNull SettingItemCheckableView mSiCGiceOpenVip,
      @NonNull SettingItemCheckableView mSiCGicePraise,
      @NonNull SettingItemCheckableView mSiCGiceWeather,
      @NonNull SettingItemCheckableView mSiCHelp, @NonNull SettingItemCheckableView mSiCPocicy,
      @NonNull SettingItemCheckableView mSiCUserAgree, @NonNull TextView mTvCopyRight,
      @NonNull TextView tvAppName, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.agToolbar = agToolbar;
    this.mHelpDivider = mHelpDivider;
    this.mLLFiveStar = mLLFiveStar;
    this.mLLOpenVip = mLLOpenVip;
    this.mSiCFeedBack = mSiCFeedBack;
    this.mSiCGiceOpenVip = mSiCGiceOpenVip;
    this.mSiCGicePraise = mSiCGicePraise;
    this.mSiCGiceWeather = mSiCGiceWeather;
    this.mSiCHelp = mSiCHelp;
    this.mSiCPocicy = mSiCPocicy;
    this.mSiCUserAgree = mSiCUserAgree;
    this.mTvCopyRight = mTvCopyRight;
    this.tvAppName = tvAppName;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters from XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to that parent
    // without attaching. Attachment then happens separately, and only when requested. When
    // attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a null result breaks out of the labeled block
    // with id still holding the missing view's id. Because the checks run in a fixed order, only
    // the first absent view is reported.
    missingId: {
      id = R.id.ag_toolbar;
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }

      id = R.id.mHelpDivider;
      View mHelpDivider = ViewBindings.findChildViewById(rootView, id);
      if (mHelpDivider == null) {
        break missingId;
      }

      id = R.id.mLLFiveStar;
      LinearLayout mLLFiveStar = ViewBindings.findChildViewById(rootView, id);
      if (mLLFiveStar == null) {
        break missingId;
      }

      id = R.id.mLLOpenVip;
      LinearLayout mLLOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (mLLOpenVip == null) {
        break missingId;
      }

      id = R.id.mSiCFeedBack;
      SettingItemCheckableView mSiCFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (mSiCFeedBack == null) {
        break missingId;
      }

      id = R.id.mSiCGiceOpenVip;
      SettingItemCheckableView mSiCGiceOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (mSiCGiceOpenVip == null) {
        break missingId;
      }

      id = R.id.mSiCGicePraise;
      SettingItemCheckableView mSiCGicePraise = ViewBindings.findChildViewById(rootView, id);
      if (mSiCGicePraise == null) {
        break missingId;
      }

      id = R.id.mSiCGiceWeather;
      SettingItemCheckableView mSiCGiceWeather = ViewBindings.findChildViewById(rootView, id);
      if (mSiCGiceWeather == null) {
        break missingId;
      }

      id = R.id.mSiCHelp;
      SettingItemCheckableView mSiCHelp = ViewBindings.findChildViewById(rootView, id);
      if (mSiCHelp == null) {
        break missingId;
      }

      id = R.id.mSiCPocicy;
      SettingItemCheckableView mSiCPocicy = ViewBindings.findChildViewById(rootView, id);
      if (mSiCPocicy == null) {
        break missingId;
      }

      id = R.id.mSiCUserAgree;
      SettingItemCheckableView mSiCUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (mSiCUserAgree == null) {
        break missingId;
      }

      id = R.id.mTvCopyRight;
      TextView mTvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvCopyRight == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException rather than with the missing-view message.
      return new ActivityAboutBinding((LinearLayout) rootView, agToolbar, mHelpDivider, mLLFiveStar,
          mLLOpenVip, mSiCFeedBack, mSiCGiceOpenVip, mSiCGicePraise, mSiCGiceWeather, mSiCHelp,
          mSiCPocicy, mSiCUserAgree, mTvCopyRight, tvAppName, tvVersionName);
    }
    // Turns the numeric id into its resource name of the form package:id/entry. For example, if
    // only mHelpDivider is absent, the message ends with id/mHelpDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
