/*
 * Fetches the subcategories of a category through searchClient, rethrowing any failure as an
 * InvaluableException that carries the context field.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.SearchClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.response.search.SubCategories;

public class SearchApiService extends ApiService
{

    protected SearchClient searchClient;

    Context context;

    protected void setRootUrl()
    {
        setRootUrl(searchClient);
    }

    @Override
    public void resetEnvironment()
    {
        // Reapplies the root URL to searchClient.
        setRootUrl(searchClient);
    }

    /**
     * categoryRef is forwarded unchanged and the client's SubCategories result is returned as-is.
     */
    public SubCategories getSubCategories(String categoryRef) throws Exception
    {
        try
        {
            return searchClient.getSubCategories(categoryRef);

        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

}
