/*
 * Shows the phone login layout bound to a PhoneLoginViewModel, or goes straight to MainActivity
 * when a session already exists. The view model is created in onCreateView, before the base class
 * builds the view, and its onDestroy runs when the view is torn down.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantevik.app.water.AbstractActivity;
import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.databinding.ActivityPhoneLoginBinding;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.vm.PhoneLoginViewModel;

public class PhoneLoginFragment extends BaseBindFragment<ActivityPhoneLoginBinding> {
    private PhoneLoginViewModel viewModel;

    @Override
    public ActivityPhoneLoginBinding getViewBinding(ViewGroup container) {
        return ActivityPhoneLoginBinding.inflate(LayoutInflater.from(requireContext()), container,
                false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be an AbstractActivity, or it throws.
        viewModel = new PhoneLoginViewModel((AbstractActivity) requireActivity());
        viewModel.onCreate(savedInstanceState);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initViews() {
        if (Session.isLogin(requireContext())){
            startActivity(new Intent(requireContext(), MainActivity.class));
            // Finishing the host keeps Back from returning to the login screen.
            requireActivity().finish();
        }else{
            // The layout gets its model only when no session exists.
            bindView.setModel(viewModel);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.onDestroy();
    }

    @Override
    public void initListeners() {

    }

}
