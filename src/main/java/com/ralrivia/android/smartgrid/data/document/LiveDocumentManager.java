/*
 * Holds in-memory copies of fetched documents for the life of this object: lists of product
 * manuals keyed by integer cappId in a SparseArray, plus one slot each for the terms and
 * conditions, the privacy policy and the smart start guide. updateDocument routes a document to
 * its slot by type, and each getter returns what was last stored there, or null. Nothing is
 * written to disk.
 */
package com.ralrivia.android.smartgrid.data.document;

import android.util.SparseArray;

import com.ralrivia.android.smartgrid.data.model.Document;

import java.util.List;

import timber.log.Timber;

/**
 * This class handles storing previously fetched instances of documents.
 */
public class LiveDocumentManager implements DocumentManager{

    //private members
    private SparseArray<List<Document>> mProductManuals = new SparseArray<List<Document>>();
    private Document mTermsConditions;
    private Document mPrivacyPolicy;
    private Document mSmartStartGuide;

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateProductManuals(int cappId, List<Document> manuals) {
        // An earlier list for the same cappId is replaced, not merged.
        mProductManuals.put(cappId,manuals);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Document> getProductManuals(int cappId) {
        // Returns null when no manuals were stored for this id.
        return mProductManuals.get(cappId);
    }

    @Override
    public void updateDocument(Document document) {
        // A null document, or a document with a null type, throws here.
        switch(document.getType()){
            case TERMS_CONDITIONS:
                mTermsConditions = document;
                break;
            case PRIVACY_POLICY:
                mPrivacyPolicy = document;
                break;
            case SMART_START_GUIDE:
                mSmartStartGuide = document;
                break;
            default:
                // Any other type is logged by title and not stored.
                Timber.e("unknown document type: " + document.getTitle());
                break;
        }
    }

    @Override
    public Document getTermsConditions() {
        return mTermsConditions;
    }

    @Override
    public Document getPrivacyPolicy() {
        return mPrivacyPolicy;
    }
    @Override
    public Document getSmartStartGuide() {
        return mSmartStartGuide;
    }
}
