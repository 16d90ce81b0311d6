package com.norrato.contract.constant;

/**
 * The products (subjects) the app serves: the type names the product to the server, the port is
 * the product's server port.
 */
public enum ProductEntity {
    HKGS_CJHS("初级护师", 8081),
    HKGS_ZGHS("主管护师", 8082);

    private final String productName;
    private final int port;

    ProductEntity(String productName, int port) {
        this.productName = productName;
        this.port = port;
    }

    public String getProductType() {
        return name();
    }

    public String getProductName() {
        return productName;
    }

    public int getPort() {
        return port;
    }
}
