package com.lanvora.headlines.v2.core.ui.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

/** True while something covers the proximity sensor; stays false when [enabled] is false or there is no sensor. */
@Composable
fun rememberProximityState(enabled: Boolean): State<Boolean> =
    rememberSensorState(Sensor.TYPE_PROXIMITY, enabled, false) { event, sensor -> event.values[0] < sensor.maximumRange }

/** True while the light level is below [threshold] lux, as in a pocket; stays false without a threshold. */
@Composable
fun rememberPocketModeState(threshold: Float?): State<Boolean> =
    rememberSensorState(Sensor.TYPE_LIGHT, threshold != null, false) { event, _ -> event.values[0] < (threshold ?: 0f) }

/** True while the device lies face down; stays false when [enabled] is false. */
@Composable
fun rememberOrientationState(enabled: Boolean): State<Boolean> =
    rememberSensorState(Sensor.TYPE_ACCELEROMETER, enabled, false) { event, _ -> event.values[2] < -FACE_DOWN_GRAVITY }

private const val FACE_DOWN_GRAVITY = 7f

@Composable
private fun <T> rememberSensorState(
    type: Int,
    enabled: Boolean,
    initial: T,
    read: (SensorEvent, Sensor) -> T,
): State<T> {
    val context = LocalContext.current
    val state = remember(type) { mutableStateOf(initial) }
    val currentRead = rememberUpdatedState(read)
    DisposableEffect(type, enabled) {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        val sensor = manager?.getDefaultSensor(type)
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                state.value = currentRead.value(event, event.sensor)
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }
        if (enabled && sensor != null) manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        onDispose {
            manager?.unregisterListener(listener)
            state.value = initial
        }
    }
    return state
}
