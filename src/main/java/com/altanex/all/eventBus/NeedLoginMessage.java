/*
 * Fieldless serializable class whose only information is its type.
 */
package com.altanex.all.eventBus;

import java.io.Serializable;

public class NeedLoginMessage implements Serializable {
}
