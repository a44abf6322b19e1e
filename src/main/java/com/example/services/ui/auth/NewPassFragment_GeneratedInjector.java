package com.example.services.ui.auth;

@SuppressWarnings("CanIgnoreReturnValue")
public interface NewPassFragment_GeneratedInjector {
  void injectNewPassFragment(NewPassFragment newPassFragment);
}
