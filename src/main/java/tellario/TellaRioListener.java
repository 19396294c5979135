/*
 * Preference listener that reacts only to the "userFollowedCategories" key: it reads a set from
 * the stored d instance via b() and hands it to j on the coroutine producer scope.
 */
package tellario;

import android.content.SharedPreferences;

import com.torsano.device.userattibutes.d;

import java.util.Set;

import kotlinx.coroutines.channels.ProducerScope;

public final class TellaRioListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ProducerScope producerScope;
    public final d userAttributes;

    public TellaRioListener(ProducerScope producerScope, d userAttributes) {
        this.producerScope = producerScope;
        this.userAttributes = userAttributes;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // A null key is rejected before hashing; the hash test is a cheap pre-filter, and equals
        // makes the final match.
        if (str != null && str.hashCode() == -1395992201 && str.equals("userFollowedCategories")) {
            Set set = this.userAttributes.b();
            this.producerScope.j(set);
        }
    }
}
