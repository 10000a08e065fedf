/*
 * Logs the user in by e-mail. The address is first checked against Android's e-mail pattern; a
 * code is then requested for it, and the address and the typed code go to the login call shared
 * with PhoneLoginViewModel. From the send until the countdown ends, the code button and the
 * address field are locked, and any failure unlocks them. A successful login stores the session
 * and ends the activity with RESULT_OK. Pending requests and the countdown are dropped when the
 * view is destroyed.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.app.Activity;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.databinding.ActivityEmailLoginBinding;
import com.lantevik.app.water.ui.m.LoginRes;
import com.lantevik.app.water.ui.m.LoginResult;
import com.lantevik.app.water.ui.vm.PhoneLoginViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Locale;

/**
 * Log in with an e-mail address and the code mailed to it, the e-mail tab of LoginChangeActivity.
 * Same account rules as the phone tab: the code button counts down 60 s after each send, and
 * logging in needs the privacy terms ticked.
 */
public class EmailLoginFragment extends BaseBindFragment<ActivityEmailLoginBinding> {
    /**
     * Holds the send-code and login requests so onDestroyView can drop them together. clear,
     * unlike dispose, leaves the container usable if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept outside disposables so stopCountdown can end it on its own; it is null until the first
     * code is sent.
     */
    private Disposable countdown;

    @Override
    public ActivityEmailLoginBinding getViewBinding(ViewGroup container) {
        return ActivityEmailLoginBinding.inflate(LayoutInflater.from(requireContext()), container, false);
    }

    @Override
    public void initViews() {
        // The login button starts in step with the privacy box; the listener below keeps the two
        // matched after that.
        bindView.btnLogin.setEnabled(bindView.cbReadPrivacy.isChecked());
    }

    @Override
    public void initListeners() {
        bindView.cbReadPrivacy.setOnCheckedChangeListener((button, checked) -> bindView.btnLogin.setEnabled(checked));
        bindView.btnCode.setOnClickListener(v -> sendCode());
        bindView.btnLogin.setOnClickListener(v -> login());
        bindView.tvAgreement.setOnClickListener(v -> PhoneLoginViewModel.openPage(requireContext(),
                "http://app.example:8080/ad_map/file/user-agreement.txt", R.string.settings_protocol));
        bindView.tvPrivacy.setOnClickListener(v -> PhoneLoginViewModel.openPage(requireContext(),
                "http://app.example:8080/ad_map/file/privacy-policy.txt", R.string.settings_privacy));
    }

    /**
     * The trimmed address, or null after telling the user it is not one.
     */
    private String email() {
        String email = bindView.etEmail.getText().toString().trim();
        // Uses Android's EMAIL_ADDRESS pattern. An empty field also fails it, so callers get null
        // and simply return.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            confirmBuilderDialog(getString(R.string.input_correct_email_tip));
            return null;
        }
        return email;
    }

    private void sendCode() {
        String email = email();
        if (email == null) {
            return;
        }
        // Locking the address field keeps it on the address the code was sent to, until the
        // countdown ends or the send fails.
        bindView.btnCode.setEnabled(false);
        bindView.etEmail.setEnabled(false);
        // Starts at once, before the request answers. The button shows 60s, 59s … 1s, and
        // completion or an error restores it through stopCountdown.
        countdown = PhoneLoginViewModel.countdown()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(left -> bindView.btnCode.setText(String.format(Locale.getDefault(), "%ds", left)),
                        throwable -> stopCountdown(), this::stopCountdown);
        disposables.add(PhoneLoginViewModel.sendCode(email).subscribe(response -> {
            // A non-zero code counts as a failure. The countdown is stopped at once so the user
            // can retry without waiting out the 60 s.
            if (response.getCode() == 0) {
                toast(R.string.code_sent);
            } else {
                stopCountdown();
                toast(R.string.code_sent_failed);
            }
        }, throwable -> {
            stopCountdown();
            toast(R.string.code_sent_failed);
        }));
    }

    private void stopCountdown() {
        // Assigned in sendCode before any path that reaches here. Disposing a countdown that has
        // already completed does nothing.
        countdown.dispose();
        bindView.btnCode.setText(R.string.get_code);
        bindView.btnCode.setEnabled(true);
        bindView.etEmail.setEnabled(true);
    }

    private void login() {
        String email = email();
        if (email == null) {
            return;
        }
        showProgress();
        // The password field's trimmed text is sent as the mailed code. PhoneLoginViewModel.login
        // has already moved the answer onto the main thread.
        disposables.add(PhoneLoginViewModel.login(email, bindView.etPassword.getText().toString().trim()).subscribe(response -> {
            progressDismiss();
            LoginRes res = response.getData();
            // Success needs both a zero code and a data body; otherwise the server's message is
            // shown as it is.
            if (response.getCode() == 0 && res != null) {
                // Session gets the account id, user id and token. The e-mail is kept as the user
                // name through saveSessionId, not in Session.
                Session.save(requireContext(), "", res.getAccountId(), res.getUserId(), res.getToken(), "", "", LoginResult.Thirdparty.NOT);
                PhoneLoginViewModel.saveSessionId(requireContext(), res.getToken(), res.getAccountId(), email);
                toast(R.string.logined);
                // RESULT_OK tells whoever started the activity that the login succeeded. Finishing
                // closes the whole hosting activity, not just this tab.
                requireActivity().setResult(Activity.RESULT_OK);
                requireActivity().finish();
            } else {
                Toast.makeText(requireContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            progressDismiss();
            toast(R.string.request_failed);
        }));
    }

    private void toast(int text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        // Null when no code was ever sent.
        if (countdown != null) {
            countdown.dispose();
        }
    }
}
