/*
 * Six log levels, matching Printer's six level method pairs.
 */
package com.belnotec.truck.utils.logutils;

public enum LogType {

    Verbose, Debug, Info, Warn, Error, Wtf
}
