/*
 * A SharedPreferences listener whose behaviour is fixed by the constructor through the kind byte.
 * Kinds 0 and 1 scan an owner's entry list under the owner's lock. Kind 2 refreshes one value on
 * the owner. Kind 3 mirrors the watched keys into a JSONObject.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreferenceChangeDispatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * 0 for puc, 1 for h5d, 2 for u3e and 3 for the JSON mirror, set only by the constructors
     * below.
     */
    public final byte kind;
    public final Object target;
    /**
     * Left unset by the no-argument constructor; in kind 3 it must hold the List of watched keys
     * before any change with a non-null key arrives.
     */
    public Object owner;

    public PreferenceChangeDispatcher() {
        kind = 3;
        target = new JSONObject();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (kind) {
            case 0: {
                puc registry = (puc) owner;
                // Locking the registry keeps its entry list from changing during the scan.
                synchronized (registry) {
                    for (ctc entry : (ArrayList<ctc>) registry.b) {
                        String str = (String) target;
                        HashMap map = entry.a;
                        // Each entry maps a name to a set of preference keys. For example, with
                        // target "settings", the map {"settings" -> {"a","b"}} and key "b" there
                        // is a match, while key "c" is ignored.
                        if (map.containsKey(str) && ((Set) map.get(str)).contains(key)) {
                            b7h.B.h.g().u(false);
                        }
                    }
                }
                return;
            }
            case 1: {
                h5d registry = (h5d) owner;
                synchronized (registry) {
                    Iterator it = ((ArrayList) registry.b).iterator();
                    while (it.hasNext()) {
                        f5d entry = (f5d) it.next();
                        h5d entryOwner = entry.a;
                        String str = (String) target;
                        HashMap map = entry.b;
                        entryOwner.getClass();
                        if (map.containsKey(str) && ((Set) map.get(str)).contains(key)) {
                            lm7 holder = entryOwner.d;
                            ((it1) ((ix0) holder.b)).getClass();
                            ((n4d) holder.c).a(-1, System.currentTimeMillis());
                        }
                    }
                }
                return;
            }
            case 2: {
                u3e receiver = (u3e) owner;
                String str2 = (String) target;
                // Recomputes the value for target from receiver.b and stores it in receiver.i,
                // whichever key changed.
                receiver.i.set(a2e.j(receiver.b, str2));
                return;
            }
            default: {
                // A null key, or a key not in the watched list, leaves the JSON mirror untouched.
                if (key != null && ((List) owner).contains(key)) {
                    try {
                        Object obj2 = sharedPreferences.getAll().get(key);
                        JSONObject jSONObject = (JSONObject) target;
                        // A missing value means the preference was removed, so the key is dropped
                        // from the mirror instead of being stored as null.
                        if (obj2 == null) {
                            jSONObject.remove(key);
                        } else {
                            jSONObject.put(key, obj2);
                        }
                    } catch (JSONException e) {
                        b7h.B.h.e("InspectorSharedPreferenceCollector.onSharedPreferenceChanged", e);
                    }
                }
            }
        }
    }

    public PreferenceChangeDispatcher(String str, u3e owner) {
        this.kind = (byte) 2;
        this.owner = owner;
        this.target = str;
    }

    public PreferenceChangeDispatcher(puc owner, String str) {
        kind = 0;
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.target = str;
    }

    public PreferenceChangeDispatcher(h5d owner, String str) {
        kind = 1;
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.target = str;
    }
}
