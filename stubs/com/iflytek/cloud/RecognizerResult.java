/*
 * Stand-in for the iFlytek speech SDK (one recognition result): the result string in the JSON
 * shape of the cloud dictation engine.
 */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
