/*
 * Carries no data, so only its type distinguishes it from other objects.
 */
package com.altanex.all.push;

import java.io.Serializable;

public class FragmentTopChange implements Serializable {
    public FragmentTopChange(){
    }
}
