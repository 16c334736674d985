/*
 * Contract for log output at six levels, which is the same number of levels as LogType. Every
 * level takes the calling StackTraceElement plus either one object or a message with varargs
 * arguments, and json takes a JSON string. Implementations decide how these are written.
 */
package com.belnotec.truck.utils.logutils;

public interface Printer {
    void v(StackTraceElement clsName, Object object);

    void v(StackTraceElement clsName, String msg, Object... args);

    void d(StackTraceElement clsName, Object object);

    void d(StackTraceElement clsName, String msg, Object... args);

    void i(StackTraceElement clsName, Object object);

    void i(StackTraceElement clsName, String msg, Object... args);

    void w(StackTraceElement clsName, Object object);

    void w(StackTraceElement clsName, String msg, Object... args);

    void e(StackTraceElement clsName, Object object);

    void e(StackTraceElement clsName, String msg, Object... args);

    void wtf(StackTraceElement clsName, Object object);

    void wtf(StackTraceElement clsName, String msg, Object... args);

    void json(StackTraceElement clsName, String json);
}
