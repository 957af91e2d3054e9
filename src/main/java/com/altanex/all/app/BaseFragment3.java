/*
 * Exposes SpeechBaseFragment's startSpeech as the public startSpeechInput, so code outside the
 * fragment can start it.
 */
package com.altanex.all.app;

/**
 * BaseFragment with speech input (SpeechBaseFragment); the recognised text reaches onSpeechResult.
 */
public abstract class BaseFragment3 extends SpeechBaseFragment {

    public void startSpeechInput() {
        startSpeech();
    }
}
