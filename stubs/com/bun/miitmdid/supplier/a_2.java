/* Stand-in for the MSA OAID SDK's supplier type that supplier.b.a implements (com.bun.miitmdid, served by no registry
 * reached here). */
package com.bun.miitmdid.supplier;

import com.bun.miitmdid.utils.SupplierListener;

public interface a_2 {

    void a(SupplierListener listener);

    boolean b();

    boolean isSupported();

    void shutDown();

    String getAAID();

    String getOAID();

    String getUDID();

    String getVAID();
}
