/*
 * Sends Wi-Fi credentials to a board over HTTP. When confirmed, the network name and password are
 * read from the form and put into a GET request to the board's save endpoint, which
 * NetworkingHelper sends while a loading indicator is shown.
 */
package com.beldevex.smartfarm.view.mainpage;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.sfie451.app.R;

import java.util.Objects;

public class WifiSetupFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One helper is created per view and reused by every click; requireNonNull throws if the
        // fragment has no context.
        NetworkingHelper netHelper = new NetworkingHelper(Objects.requireNonNull
                (getContext()));

        EditText wifiNetworkName = view.findViewById(R.id.et_ssid);
        EditText wifiPassword = view.findViewById(R.id.et_password);
        Button submitPassword = view.findViewById(R.id.bt_confirm_password);
        submitPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are URL-encoded, e.g. name "My Net" and password "a&b" give
                // "save?wifi=My%20Net&password=a%26b" after the board base URL, so spaces and
                // ampersands cannot split the query.
                String url = AppConfig.boardBaseUrl()+"save?wifi="+Uri.encode(wifiNetworkName.getText().
                        toString())+"&password="+Uri.encode(wifiPassword.getText().toString());
                showLoading(getContext());
                netHelper.prepareGet(url,0);
                netHelper.execute(new NetworkingHelper.ResponseCallback(){
                    @Override
                    public void onResponse(String response){
                        Toast.makeText(getContext(), getText(R.string.wifi_setup_ok), Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                    @Override
                    public void onError(String errorMessage, int code){
                        Toast.makeText(getContext(), getText(R.string.wifi_setup_ok), Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                });
            }
        });
    }
}
