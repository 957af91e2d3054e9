/*
 * Carries no data, so only its type distinguishes it from other objects.
 */
package com.altanex.all.push;

import java.io.Serializable;

public class CustomerFilterParamChange implements Serializable {
    public CustomerFilterParamChange(){
    }
}
