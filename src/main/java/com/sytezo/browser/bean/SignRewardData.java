package com.sytezo.browser.bean;

/**
 * Placeholder response type; no fields are read yet.
 */
public class SignRewardData {
}
