/*
 * Maps the first six hex digits of a MAC address to a vendor name, using a JSON list read from the
 * app's assets. getInstance lazily creates one shared lookup. loadVendorMacs fills the map and
 * sets loaded only when both reading and parsing succeed. Until then the map is empty, so
 * lookupVendor returns null for every address.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnotec.lem.wifianalyzer.bean.VendorMacBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VendorMacLookup {

    public static VendorMacLookup instance;

    public Gson gson = new Gson();

    public Map<String, String> vendorMacMap = new HashMap<>();

    public boolean loaded;

    public static VendorMacLookup getInstance() {
        if (instance == null) {
            instance = new VendorMacLookup();
        }
        return instance;
    }

    public VendorMacLookup() {
        loaded = false;
    }

    public boolean loadVendorMacs(Context context) {
        String vendorMacJsonStr = null;
        try {
            InputStreamReader isr = new InputStreamReader(context.getResources().getAssets().open("vendormac.json"));
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder stringBuilder = new StringBuilder();
            String spLine;
            while ((spLine = bufferedReader.readLine()) != null) {
                stringBuilder.append(spLine);
            }
            vendorMacJsonStr = stringBuilder.toString();
            bufferedReader.close();
            isr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or unreadable asset leaves the string null or empty, so loading fails and
        // loaded stays false.
        if (TextUtils.isEmpty(vendorMacJsonStr)) {
            return false;
        }
        try {
            List<VendorMacBean> vendorMacBeanList = gson.fromJson(vendorMacJsonStr, new TypeToken<List<VendorMacBean>>() {
            }.getType());
            // A later entry with the same mac replaces an earlier one.
            for (VendorMacBean bean : vendorMacBeanList) {
                vendorMacMap.put(bean.getMac(), bean.getVendor());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        loaded = true;
        return true;
    }

    public String lookupVendor(String macAddr) {
        // A string shorter than six characters can't hold a vendor prefix.
        if (TextUtils.isEmpty(macAddr) || macAddr.length() < 6) {
            return null;
        }
        macAddr = macAddr.replace(":", "");
        // Example: aa:bb:cc:11:22:33 becomes aabbcc112233 and then AABBCC, which is the key looked
        // up. The map keys must therefore be six upper-case hex digits without separators.
        macAddr = macAddr.substring(0, 6).toUpperCase();
        if (vendorMacMap != null) {
            if (vendorMacMap.size() > 0) {
                if (vendorMacMap.containsKey(macAddr)) {
                    return vendorMacMap.get(macAddr);
                }
                return null;
            }
        }
        return null;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
