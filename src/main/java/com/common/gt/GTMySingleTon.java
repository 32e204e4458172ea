/*
 * Holds a lazy singleton: the nested holder class creates the instance on the first getInstance
 * call.
 */
package com.common.gt;

/**
 * 利用静态内部来维护单例
 */
public class GTMySingleTon {
    private GTMySingleTon() {
    }

    public static GTMySingleTon getInstance() {
        return staticClassLazy.single;
    }

    private static class staticClassLazy {
        private static GTMySingleTon single = new GTMySingleTon();
    }
    
    
}
