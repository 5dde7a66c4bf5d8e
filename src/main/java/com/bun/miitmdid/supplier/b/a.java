/*
 * Implements the a_2 supplier contract for a given Context. Every operation, including listener
 * registration, the support check, shutdown and the four identifier getters, is declared native,
 * so its behavior is not in the Java code. The Java side only keeps the Context and the initial
 * field values.
 */
package com.bun.miitmdid.supplier.b;

import android.content.Context;

import com.bun.miitmdid.supplier.a_2;
import com.bun.miitmdid.utils.SupplierListener;

public class a implements a_2 {
    private Context a;
    private boolean f = false;
    /**
     * The four string fields start as empty strings rather than null, and f starts false.
     */
    private String b = "";
    private String c = "";
    private String d = "";
    private String e = "";

    public a(Context context)
    {
        this.a = context;
    }

    // Implemented in the native library.
    static native Context access$1800(a supplier);

    /**
     * These static natives take the supplier instance as an explicit argument instead of running
     * on a receiver.
     */
    static native String access$1900(a supplier, String value);

    static native boolean access$2000(a supplier, boolean value);

    static native String access$2100(a supplier);

    static native boolean access$2200(a supplier);

    @Override
    public native void a(SupplierListener listener);

    @Override
    public native boolean b();

    @Override
    public native boolean isSupported();

    @Override
    public native void shutDown();
    
    @Override
    public native String getAAID();
    
    @Override
    public native String getOAID();
    
    @Override
    public native String getUDID();
    
    @Override
    public native String getVAID();
}
