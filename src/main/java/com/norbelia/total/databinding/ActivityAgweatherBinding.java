/*
 * View binding for the weather layout. inflate inflates R.layout.activity_agweather and passes the
 * root to bind, which looks up each required child id in turn and builds the binding from the
 * results. The first id not found stops the lookup and becomes a NullPointerException naming that
 * id's resource, so a layout without any of these views fails at bind time rather than at first
 * use. Every field is final and set once in the private constructor.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

/**
 * Binding for R.layout.activity_agweather: a LinearLayout root, and every listed id is required.
 */
public final class ActivityAgweatherBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final TextView airQualityTv;

  @NonNull
  public final FrameLayout cardAAAD;

  @NonNull
  public final FrameLayout cdBannerVier;

  @NonNull
  public final FrameLayout flAAAD;

  @NonNull
  public final FrameLayout flBannerAD;

  @NonNull
  public final TextView lastUpdateTimeTv;

  @NonNull
  public final LinearLayout llLocationName;

  @NonNull
  public final TextView locationNameTv;

  @NonNull
  public final TextView realTimeHighLowTemperatureTv;

  @NonNull
  public final TextView realTimeTemperatureTv;

  @NonNull
  public final RelativeLayout rvLookOtherWeather;

  @NonNull
  public final TextView weatherDescTv;

  @NonNull
  public final TextView winTv;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAgweatherBinding(@NonNull LinearLayout rootView, @NonNull Toolbar agToolbar,
      @NonNull TextView airQualityTv, @NonNull FrameLayout cardAAAD,
      @NonNull FrameLayout cdBannerVier, @NonNull FrameLayout flAAAD,
      @NonNull FrameLayout flBannerAD, @NonNull TextView lastUpdateTimeTv,
      @NonNull LinearLayout llLocationName, @NonNull TextView locationNameTv,
      @NonNull TextView realTimeHighLowTemperatureTv, @NonNull TextView realTimeTemperatureTv,
      @NonNull RelativeLayout rvLookOtherWeather, @NonNull TextView weatherDescTv,
      @NonNull TextView winTv) {
    this.rootView = rootView;
    this.agToolbar = agToolbar;
    this.airQualityTv = airQualityTv;
    this.cardAAAD = cardAAAD;
    this.cdBannerVier = cdBannerVier;
    this.flAAAD = flAAAD;
    this.flBannerAD = flBannerAD;
    this.lastUpdateTimeTv = lastUpdateTimeTv;
    this.llLocationName = llLocationName;
    this.locationNameTv = locationNameTv;
    this.realTimeHighLowTemperatureTv = realTimeHighLowTemperatureTv;
    this.realTimeTemperatureTv = realTimeTemperatureTv;
    this.rvLookOtherWeather = rvLookOtherWeather;
    this.weatherDescTv = weatherDescTv;
    this.winTv = winTv;
  }

  /**
   * Returns the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgweatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgweatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means bind receives the inflated root
    // itself; inflating with true would return the parent instead, and the parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.activity_agweather, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgweatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so when a check breaks out of this block, id still holds
    // the one that was not found.
    missingId: {
      id = R.id.ag_toolbar;
      // findChildViewById searches the views under rootView's children; null means the layout has
      // no view with this id.
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }

      id = R.id.air_quality_tv;
      TextView airQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (airQualityTv == null) {
        break missingId;
      }

      id = R.id.cardAAAD;
      FrameLayout cardAAAD = ViewBindings.findChildViewById(rootView, id);
      if (cardAAAD == null) {
        break missingId;
      }

      id = R.id.cdBannerVier;
      FrameLayout cdBannerVier = ViewBindings.findChildViewById(rootView, id);
      if (cdBannerVier == null) {
        break missingId;
      }

      id = R.id.flAAAD;
      FrameLayout flAAAD = ViewBindings.findChildViewById(rootView, id);
      if (flAAAD == null) {
        break missingId;
      }

      id = R.id.flBannerAD;
      FrameLayout flBannerAD = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAD == null) {
        break missingId;
      }

      id = R.id.last_update_time_tv;
      TextView lastUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateTimeTv == null) {
        break missingId;
      }

      id = R.id.ll_location_name;
      LinearLayout llLocationName = ViewBindings.findChildViewById(rootView, id);
      if (llLocationName == null) {
        break missingId;
      }

      id = R.id.location_name_tv;
      TextView locationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (locationNameTv == null) {
        break missingId;
      }

      id = R.id.real_time_high_low_temperature_tv;
      TextView realTimeHighLowTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (realTimeHighLowTemperatureTv == null) {
        break missingId;
      }

      id = R.id.real_time_temperature_tv;
      TextView realTimeTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (realTimeTemperatureTv == null) {
        break missingId;
      }

      id = R.id.rv_look_other_weather;
      RelativeLayout rvLookOtherWeather = ViewBindings.findChildViewById(rootView, id);
      if (rvLookOtherWeather == null) {
        break missingId;
      }

      id = R.id.weather_desc_tv;
      TextView weatherDescTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescTv == null) {
        break missingId;
      }

      id = R.id.win_tv;
      TextView winTv = ViewBindings.findChildViewById(rootView, id);
      if (winTv == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAgweatherBinding((LinearLayout) rootView, agToolbar, airQualityTv,
          cardAAAD, cdBannerVier, flAAAD, flBannerAD, lastUpdateTimeTv, llLocationName,
          locationNameTv, realTimeHighLowTemperatureTv, realTimeTemperatureTv, rvLookOtherWeather,
          weatherDescTv, winTv);
    }
    // getResourceName turns the id into its full name, for example one ending in id/win_tv, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
