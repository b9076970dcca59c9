package com.telveza.invaluable.api.factory;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

/**
 * Sets connect and read timeouts on the request factory.
 *
 */
public class InvaluableHttpRequestFactory
    extends SimpleClientHttpRequestFactory
{
  //==================================================================================================================
  //  Constructor 

  public InvaluableHttpRequestFactory()
  {
    super();

    // Both values are in milliseconds: 60 * 1000 = 60000, so connect and read each allow one
    // minute.
    setConnectTimeout(60 * 1000);
    setReadTimeout(60 * 1000);
  }
}
