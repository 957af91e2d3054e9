/*
 * Builds its single instance in a static initializer when the class loads; getInstance returns it.
 */
package com.altanex.blservice;

public class Singleton {

    private static Singleton instance;

    private Singleton() {}

    public static Singleton getInstance(){
        return instance;
    }

    static{
        instance = new Singleton();
    }

}
