package catalog;

import com.norrato.contract.constant.ProductEntity;

import java.util.Arrays;
import java.util.List;

/** Looks up the products that the app serves. */
public final class ProductCatalog {
    /** The product the APK is built for, see IAppStaticConfig.getApkProductType. */
    public static final ProductEntity defaultProduct = ProductEntity.HKGS_CJHS;

    private ProductCatalog() {}

    public static List<ProductEntity> allProducts() {
        return Arrays.asList(ProductEntity.values());
    }

    public static List<ProductEntity> getAvailableProducts() {
        return allProducts();
    }

    /** The product of that type, or null when the app serves none. */
    public static ProductEntity fromProductType(String productType) {
        for (ProductEntity product : ProductEntity.values()) {
            if (product.getProductType().equals(productType)) {
                return product;
            }
        }
        return null;
    }

    public static ProductEntity findByType(String productType) {
        return fromProductType(productType);
    }
}
