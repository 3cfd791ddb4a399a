/*
 * Exposes the file descriptor built by the companion descriptors class, then derives the
 * descriptor of its first message type and a reflection accessor table from it; static
 * initializers run in textual order, so the descriptor field must stay above both static blocks or
 * getDescriptor would return null there.
 */
package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;

public final class ClientErrorCodeOuterClass {
  private static Descriptors.FileDescriptor descriptor =
      ClientErrorCodeOuterClassInternalDescriptors.descriptor;
  static final Descriptors.Descriptor internal_static_speckle_sql_SqlServiceClientError_descriptor;
  static GeneratedMessage.FieldAccessorTable
      internal_static_speckle_sql_SqlServiceClientError_fieldAccessorTable;

  static {
    internal_static_speckle_sql_SqlServiceClientError_descriptor =
        getDescriptor().getMessageTypes().get(0);
  }

  static {
    // The table is built with an empty field-name array, so it sets up no per-field accessors.
    internal_static_speckle_sql_SqlServiceClientError_fieldAccessorTable =
        new GeneratedMessage.FieldAccessorTable(
            internal_static_speckle_sql_SqlServiceClientError_descriptor, new String[0]);
  }

  private ClientErrorCodeOuterClass() {}

  public static void registerAllExtensions(ExtensionRegistry registry) {}

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
}
