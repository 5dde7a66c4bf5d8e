/* Stand-in for the MSA OAID SDK's SupplierListener (com.bun.miitmdid, served by no registry reached here). */
package com.bun.miitmdid.utils;

public interface SupplierListener {
}
