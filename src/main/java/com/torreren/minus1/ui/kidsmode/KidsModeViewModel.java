/*
 * Holds the observable state of the kids mode settings screen, read once at construction from the
 * app component's kids mode flag and the configured toggle texts. The switch handler copies the
 * switch's checked state into both the observable and the app component, so the screen and the
 * stored setting change together.
 */
package com.torreren.minus1.ui.kidsmode;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.torreren.minus1.ui.base.BaseViewModel;

import core.AppComponent;
import core.AppConfig;

/**
 * Kids Mode Settings View Model
 */
public class KidsModeViewModel extends BaseViewModel {
  public ObservableBoolean kidsModeEnabled = new ObservableBoolean(false);
  public ObservableField<String> kidsModeToggleTitle = new ObservableField<>();
  public ObservableField<String> kidsModeToggleDescription = new ObservableField<>();

  public KidsModeViewModel() {
    kidsModeEnabled.set(AppComponent.getInstance().isKidsMode());
    kidsModeToggleTitle.set(AppConfig.getInstance().getKidsModeToggleTitle());
    kidsModeToggleDescription.set(AppConfig.getInstance().getKidsModeToggleDescription());
  }

  public void onKidsModeSwitch(View view) {
    // Clicks from any view that is not a SwitchCompat are ignored.
    if (!(view instanceof SwitchCompat)) return;

    SwitchCompat switchView = (SwitchCompat)view;
    kidsModeEnabled.set(switchView.isChecked());

    AppComponent.getInstance().setKidsModeEnabled(switchView.isChecked());
  }
}
