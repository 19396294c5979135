/*
 * Hosts the main navigation with a bottom bar and steers screen rotation from the accelerometer
 * and magnetometer. onCreate picks the graph's start destination and may start a dynamic-link
 * lookup. onResume registers the sensors and the kids mode preference listener and checks for a
 * dynamic link, and onPause undoes both registrations. Sensor events yield pitch and roll, which
 * classify portrait or landscape with hysteresis. An orientation is requested only on the on-now
 * tab or the video screen, and not while the tab override or a manual rotation is active. Path
 * deep links and dynamic links both open the video content screen with a videoId argument.
 */
package com.torreren.minus1.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.torreren.minus1.R;
import com.torreren.minus1.data.model.NavigationExperiment;
import com.torreren.minus1.ui.base.BaseActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import navsetup.BottomNavSetup;

import databinding.ActivityMainBinding;

import core.AppComponent;

import logging.Logger;

public class MainActivity extends BaseActivity implements SensorEventListener{

  public ActivityMainBinding mBinding;
  private NavController mNavController;
  /**
   * Set when a dynamic link lookup starts and cleared only when a lookup fails, so once a lookup
   * has started no further lookups run unless it fails.
   */
  private boolean mLoadedDeepLink = false;
  /**
   * When true, sensor events never request an orientation; it is set through
   * setTabOrientationOverride.
   */
  private boolean mTabOverrideLock = false;
  /**
   * Stays null until the first onResume, because only onResume assigns it.
   */
  private String mActivityId;

  /**
   * When no orientation is known yet, a roll below 60 degrees counts as portrait and anything else
   * as landscape.
   */
  private static final int THRESHOLD_ROLL_DEGREE = 60;
  /**
   * Events whose pitch exceeds 45 degrees in either direction are ignored.
   */
  private static final int THRESHOLD_PITCH_DEGREE = 45;
  /**
   * Hysteresis: from portrait the roll must reach 60 degrees to switch to landscape, but from
   * landscape it must drop below 30 degrees to return. A roll of 45 therefore keeps whichever
   * state is current.
   */
  private static final int VERTICAL_TO_HORIZONTAL_DEGREE = 60;
  private static final int HORIZONTAL_TO_VERTICAL_DEGREE = 30;

  private static final double RAD2DEG = 180 / Math.PI;
  /**
   * Rotation matrices are kept as 4x4 arrays, which getRotationMatrix and remapCoordinateSystem
   * accept; these buffers are reused on every event.
   */
  private static final int MATRIX_SIZE = 16;

  private float[] mInR = new float[MATRIX_SIZE];
  private float[] mOutR = new float[MATRIX_SIZE];
  private float[] mI = new float[MATRIX_SIZE];
  private float[] mOrientationValues = new float[3];
  private float[] mMagneticValues = new float[3];
  private float[] mAccelerometerValues = new float[3];
  /**
   * Last classified orientation as a Configuration constant, or -1 before the first usable event.
   */
  private int mPreOrientation;
  SensorManager mSensorManager;
  /**
   * While this is true, automatic rotation requests stop until the sensed orientation equals
   * mManualOrientation.
   */
  private boolean mIsManualRotate;
  private int mManualOrientation;

  @Override
  protected String getActivityId() {
    return mActivityId;
  }

  public boolean isItemCurrentlySelected(int id) {
    return (mBinding.bottomNav.getSelectedItemId() == id);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
      mBinding.bottomNav.setVisibility(View.GONE);
    }else{
      mBinding.bottomNav.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The nav host only exists after the layout is set, so the controller lookup must follow
    // setContentView.
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    mNavController = Navigation.findNavController(this, R.id.nav_host_fragment);

    Bundle extras = getIntent().getExtras();
    NavGraph graph = mNavController.getNavInflater().inflate(R.navigation.main_nav_graph);
    if (extras != null && extras.containsKey("android-support-nav:controller:deepLinkIntent")) {
      // if the graph was started with a deep link always start with the home page
      graph.setStartDestination(R.id.homeFragment);
    } else {
      graph.setStartDestination(NavigationExperiment.getSessionDestination());
    }
    // The start destination is chosen on the graph before setGraph, because setGraph navigates to
    // it.
    mNavController.setGraph(graph);
    BottomNavSetup.setup(mBinding.bottomNav, mNavController, false);

    // Resetting the rotation state lets the first usable sensor event classify the orientation
    // from scratch.
    mIsManualRotate = false;
    mPreOrientation = -1;
    mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

    // A dynamic link extra starts a lookup here; the flag set by handleDynamicLink keeps
    // onResume's check from starting a second one.
    if (extras != null && extras.containsKey("dynamic_link")) {
      handleDynamicLink(extras.getString("dynamic_link"));
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only the path deep link of the new intent is read; getIntent in onResume still returns the
    // launching intent, because setIntent is not called here.
    checkDeepLink(intent);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The sensor and preference listeners are removed here and added again in onResume, which
    // pairs them with the resumed state.
    unregisterSensorListener();
    unsubscribeToKidsModeChange();
  }

  @Override
  protected void onResume() {
    // Assigned before super.onResume, so a call to getActivityId from there sees the class name
    // rather than null.
    mActivityId = getLocalClassName();
    super.onResume();
    registerSensorListener();
    // Subscribing also refreshes the on-now menu item, which picks up kids mode changes made while
    // the activity was paused.
    subscribeToKidsModeChange();
    checkDynamicLink(getIntent());
  }

  /**
   * check if an intent has a dynamic link and process it
   *
   * @return true if a dynamic link was found and handled otherwise false
   */
  private boolean checkDynamicLink(Intent intent) {
    if (intent == null) {
      return false;
    }

    Bundle extras = intent.getExtras();
    if (extras == null) {
      return false;
    }
    if (extras.containsKey("dynamic_link") && !mLoadedDeepLink) {
      // handleDynamicLink sets the flag before the asynchronous lookup so a quick second resume
      // does not start a duplicate lookup.

      handleDynamicLink(extras.getString("dynamic_link"));
      return true;
    }

    return false;
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // If the setting is missing, -1 remains and rotation handling goes on; only 0 (system
    // auto-rotate off) stops it.
    int acceleroMeterSetting = -1;
    try {
      acceleroMeterSetting = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
    } catch (Settings.SettingNotFoundException e) {
      Logger.warn("Settings.SettingNotFoundException error: %s" ,e.getMessage());
    }

    if (acceleroMeterSetting == 0) {
      return;
    }

    // Each event carries one sensor's reading; it is cloned so that later events cannot change the
    // stored values.
    switch (event.sensor.getType()) {
      case Sensor.TYPE_MAGNETIC_FIELD :
        mMagneticValues = event.values.clone();
        break;

      case Sensor.TYPE_ACCELEROMETER:
        mAccelerometerValues = event.values.clone();
        break;

      default:break;
    }

    if ((mMagneticValues != null) && (mAccelerometerValues != null)) {
      boolean autoRotateScreen = false;
      // getRotationMatrix returns false when the vectors give no usable frame, for example while
      // one sensor's array still holds its initial zeros; such events are skipped.
      if (!SensorManager.getRotationMatrix(mInR, mI, mAccelerometerValues, mMagneticValues)) {
        return;
      }
      // Remapping Y to Z describes the device held upright, so pitch is tilt toward or away from
      // the user and roll is sideways rotation.
      SensorManager.remapCoordinateSystem(mInR, SensorManager.AXIS_X, SensorManager.AXIS_Z, mOutR);
      SensorManager.getOrientation(mOutR, mOrientationValues);

      // getOrientation gives radians, with index 1 for pitch and index 2 for roll; both are
      // truncated to whole degrees, e.g. 1.2 rad becomes 68.
      int pitch = (int) (mOrientationValues[1] * RAD2DEG);
      int roll = (int) (mOrientationValues[2] * RAD2DEG);

      // The sign of the raw roll is read before normalising and later picks landscape (negative)
      // or reverse landscape (zero or positive).
      boolean isPortraitOrientation = roll < 0;
      if (Math.abs(pitch) > THRESHOLD_PITCH_DEGREE) {
        // Phone is point up or down, skip the event.
        return;
      }

      // Normalize the roll value
      roll = Math.abs(roll);
      if (mPreOrientation == -1) {
        // First usable event: for example, a roll of 45 gives portrait and a roll of 70 gives
        // landscape.
        mPreOrientation = (roll < THRESHOLD_ROLL_DEGREE) ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
      } else if (roll < 90) {
        // Only the magnitude matters, so this equals classifying the normalised roll. For example,
        // from portrait a roll of 70 gives landscape, while from landscape a roll of 40 stays
        // landscape.
        mPreOrientation = getOrientation(mPreOrientation, (int) (mOrientationValues[2] * RAD2DEG));
      } else {
        // Past 90 degrees the excess is judged against the opposite state's threshold: the state
        // is inverted, classified, and inverted back. Example: from landscape, a roll of 100 gives
        // 10; landscape inverts to portrait, 10 < 60 keeps portrait, and inverting back gives
        // landscape.
        int diffDegree = roll - 90;
        int orientationMultiplier = ((mOrientationValues[2] * RAD2DEG) >= 0) ? 1 : -1;
        int difference = orientationMultiplier * diffDegree;
        int preOrientation = invertOrientation(mPreOrientation);
        mPreOrientation = invertOrientation(getOrientation(preOrientation, difference));
      }

      boolean isVideoContentFragment = false;
      try {
        NavDestination destination = mNavController.getCurrentDestination();
        if (destination != null) {
          isVideoContentFragment = destination.getId() == R.id.videoContentFragment;
        }
      } catch (IllegalStateException ex) {
        //swallow exception, mNavController not yet configured
      }
      // Auto rotation applies only on the on-now tab or the video content screen, and never while
      // the tab override lock is set.
      if (!mTabOverrideLock && (isItemCurrentlySelected(R.id.onNowFragment) || isVideoContentFragment)) {
        autoRotateScreen = true;
      }
      if (!mIsManualRotate && autoRotateScreen) {
        // Portrait requests user portrait; landscape picks landscape or reverse landscape from the
        // sign of the raw roll.
        if (mPreOrientation == Configuration.ORIENTATION_PORTRAIT) {
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        } else if (isPortraitOrientation) {
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
      } else {
        // A manual rotation ends once the sensed orientation matches the one passed to
        // setManualRotateOrientation, so that value is compared with Configuration orientation
        // constants.
        if (mPreOrientation == mManualOrientation) {
          mIsManualRotate = false;
        }
      }
    }
  }

  /**
   * Applies the threshold that belongs to the previous state and returns portrait or landscape; an
   * unknown previous state gives -1.
   */
  private int getOrientation(int preOrientation, int degree) {
    int degreeDiff = Math.abs(degree);
    if (preOrientation == Configuration.ORIENTATION_PORTRAIT) {
      return degreeDiff < VERTICAL_TO_HORIZONTAL_DEGREE ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
    } else if (preOrientation == Configuration.ORIENTATION_LANDSCAPE) {
      return degreeDiff < HORIZONTAL_TO_VERTICAL_DEGREE ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
    }
    return -1;
  }

  /**
   * Swaps portrait and landscape; any other value, including -1, gives -1.
   */
  private int invertOrientation(int preOrientation) {
    if (preOrientation == Configuration.ORIENTATION_LANDSCAPE) {
      return Configuration.ORIENTATION_PORTRAIT;
    } else if (preOrientation ==  Configuration.ORIENTATION_PORTRAIT) {
      return Configuration.ORIENTATION_LANDSCAPE;
    }

    return -1;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {

  }

  public void registerSensorListener() {
    if(mSensorManager == null) {
      return;
    }
    // Unregistering first avoids duplicate registration when this is called repeatedly; both
    // sensors deliver at UI rate.
    mSensorManager.unregisterListener(this);
    mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
  }

  public void unregisterSensorListener() {
    mSensorManager.unregisterListener(this);
  }

  /**
   * When status is true, automatic rotation requests stop until the sensed Configuration
   * orientation equals orientation.
   */
  public void setManualRotateOrientation(boolean status, int orientation) {
    mIsManualRotate = status;
    mManualOrientation = orientation;
  }

  public void setTabOrientationOverride(boolean orientationOverride) {
    this.mTabOverrideLock = orientationOverride;
  }

  private void handleDynamicLink(String url) {
    // Skips the lookup when a link was already handled; the flag is set here before the lookup
    // starts.
    if (mLoadedDeepLink) {
      return;
    }
    mLoadedDeepLink = true;
    // Resolves the link asynchronously. On success, only a path with at least two segments whose
    // first segment is video opens the video screen; e.g. /video/abc123 gives videoId abc123.
    FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(url)).addOnSuccessListener((PendingDynamicLinkData data) -> {
      // A null result leaves the flag set, so this link is not looked up again.
      if (data == null) {
        return;
      }
      Uri deepLink = data.getLink();
      List<String> pathSegments = deepLink.getPathSegments();

      Logger.debug(deepLink.toString());

      if (pathSegments.size() < 2) {
        return;
      }

      if ("video".equals(pathSegments.get(0))) {
        handleVideoDynamicLink(pathSegments.get(1));
      }
    }).addOnFailureListener(e -> {
      // Clearing the flag after a failure lets the next onResume retry the link from the intent
      // extras.
      mLoadedDeepLink = false;
      Logger.error(e);
    });
  }

  private void handleVideoDynamicLink(String videoId) {
    Bundle bundle = new Bundle();
    bundle.putString("videoId", videoId);
    // Uses the global video action, with the id passed under the argument key videoId.
    Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.action_to_videoContentFragment, bundle);
  }

  private void checkDeepLink(Intent intent) {
    if ( intent == null ){
      return;
    }
    Uri data = intent.getData();
    if ( data == null ) {
      return;
    }
    // Matches an optional slash, then video/, an alphanumeric id, then an optional remainder. find
    // also matches inside longer paths: /share/video/Ab12/x gives Ab12, and /video/ab-c gives ab.
    Pattern p = Pattern.compile("/?video/([0-9A-Za-z]+)(/.*)?");
    String path = data.getPath();
    if ( path == null ) {
      return;
    }
    Matcher m = p.matcher(path);
    if ( !m.find()) {
      return;
    }
    String videoID = m.group(1);
    Bundle bundle = new Bundle();
    bundle.putString("videoId", videoID);
    Navigation.findNavController(this, R.id.nav_host_fragment)
      .navigate(R.id.action_to_videoContentFragment, bundle);
  }

  private void subscribeToKidsModeChange() {
    // adding preference change listener to listen to events whenever kids mode is switched
    AppComponent.getInstance().getPreferences().registerOnSharedPreferenceChangeListener(sharedPreferenceListener);
    updateNavBarForKidsMode();
  }

  private void unsubscribeToKidsModeChange() {
    AppComponent.getInstance().getPreferences().unregisterOnSharedPreferenceChangeListener(sharedPreferenceListener);
  }

  /**
   * Kept in a field because SharedPreferences holds its listeners weakly, so an unreferenced
   * listener could be garbage-collected.
   */
  private SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Only changes to prefsKidsModeEnabled refresh the nav bar; every other preference change is
      // ignored.
      if ( key.equals("prefsKidsModeEnabled") ) {
        onKidsModeChanged(MainActivity.this);
      }
    }
  };

  static void onKidsModeChanged(MainActivity activity) {
    activity.updateNavBarForKidsMode();
  }

  // hide the on now menu item if in kids mode
  private void updateNavBarForKidsMode() {
    boolean isKidsMode = AppComponent.getInstance().isKidsMode();
    // Visibility is set in both directions, so leaving kids mode shows the item again.
    mBinding.bottomNav.getMenu().findItem(R.id.onNowFragment).setVisible(!isKidsMode);
  }
}
