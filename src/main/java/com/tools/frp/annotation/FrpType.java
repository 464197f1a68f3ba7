package com.tools.frp.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 0 means frpc and 1 means frps.
 */
@IntDef({0, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface FrpType {
}
