package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for AccountNameDTO.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DataCollector Api API.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class AccountNameDTO extends GenericJson {

  @Key
  private String accountName;

  /**
   * @return value or {@code null} for none
   */
  public String getAccountName() {
    return accountName;
  }

  /**
   * @param accountName accountName or {@code null} for none
   */
  public AccountNameDTO setAccountName(String accountName) {
    this.accountName = accountName;
    return this;
  }

  @Override
  public AccountNameDTO set(String fieldName, Object value) {
    return (AccountNameDTO) super.set(fieldName, value);
  }

  /**
   * This is a covariant override so callers get an AccountNameDTO without casting.
   */
  @Override
  public AccountNameDTO clone() {
    return (AccountNameDTO) super.clone();
  }

}
