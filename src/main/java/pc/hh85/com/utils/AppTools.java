/*
 * Wraps one Context with toast, network and saved-value helpers. POST sends form requests through
 * a Volley queue created on first use and reports back through an IGetUrlData. The private
 * preferences file holds strings such as uid and auth, which userParams and checkLogin read.
 */
package pc.hh85.com.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import pc.hh85.com.impl.IGetUrlData;

public class AppTools {
    private Context mContext;
    private SharedPreferences mShared;
    private RequestQueue mQueue;

    public AppTools(Context context) {
        mContext = context;
        // All saved values live in the private preferences file named pc.
        mShared = context.getSharedPreferences("pc", Context.MODE_PRIVATE);
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void POST(String url, final IGetUrlData callback, final Map<String, String> params) {
        // The queue is built on the first POST and reused by later requests from this instance.
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(mContext);
        }
        mQueue.add(new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.getData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // String.valueOf turns a null message into the text null, so errorInfo never
                // receives null.
                callback.errorInfo(String.valueOf(error.getMessage()));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends this map as the form body, exactly as passed.
                return params;
            }
        });
    }

    public void setSharedVal(String key, String val) {
        mShared.edit().putString(key, val).apply();
    }

    public String getSharedVal(String key) {
        // A missing key reads as the empty string.
        return mShared.getString(key, "");
    }

    /** uid and auth of the kept login, the fields that every call for the user's own data sends. */
    public Map<String, String> userParams() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getSharedVal("uid"));
        map.put("auth", getSharedVal("auth"));
        return map;
    }

    public boolean checkLogin() {
        // Logged in means a saved uid that is not empty; auth is not checked.
        return !getSharedVal("uid").isEmpty();
    }
}
