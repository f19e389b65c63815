package com.ralrivia.android.smartgrid.data.document;

import com.ralrivia.android.smartgrid.data.model.Document;

import java.util.List;

/**
 * This class describes the base methods for a Document manager.
 */
public interface DocumentManager {

    /**
     * This method will set the manuals for a given product.
     * @param cappId cappId of the product i.e. device type id.
     * @param manuals list of documents.
     */
    void updateProductManuals(int cappId, List<Document> manuals);

    /**
     * This method will retrieve the manuals for a given product.
     * @param cappId cappId of the product i.e. device type id.
     * @return list of documents.
     */
    List<Document> getProductManuals(int cappId);

    /**
     * This method will set the document for the the matching type.
     * @param document document.
     */
    void updateDocument(Document document);

    /**
     * This method will retrieve the terms and conditions document or null if one doesn't exist.
     *
     * @return document.
     */
    Document getTermsConditions();

    /**
     * This method will retrieve the privacy policy document or null if one doesn't exist.
     *
     * @return document.
     */
    Document getPrivacyPolicy();

    /***
     * This method will retrieve the smart start guide document.
     * @return Smart start guide
     */
    Document getSmartStartGuide();
}
