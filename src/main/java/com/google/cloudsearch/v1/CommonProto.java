/*
 * Builds field accessor tables for the first two message types of the common proto file
 * descriptor, which it takes from CommonProtoInternalDescriptors when this class loads. If that
 * field were still null, getMessageTypes in the static block below would fail.
 */
package com.google.cloudsearch.v1;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.TimestampProto;

public final class CommonProto {
  private CommonProto() {}

  public static void registerAllExtensions(ExtensionRegistry registry) {}
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * This initializer sits above the static block, and Java runs static initializers in textual
   * order, so getDescriptor() already returns this value there.
   */
  private static Descriptors.FileDescriptor descriptor = CommonProtoInternalDescriptors.descriptor;

  static final Descriptors.Descriptor internal_static_google_cloudsearch_v1_FieldValue_descriptor;
  static GeneratedMessage.FieldAccessorTable internal_static_google_cloudsearch_v1_FieldValue_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_google_cloudsearch_v1_FieldValueList_descriptor;
  static GeneratedMessage.FieldAccessorTable internal_static_google_cloudsearch_v1_FieldValueList_fieldAccessorTable;
  static {
    // Indexes 0 and 1 follow the order in which the message types are declared in the file
    // descriptor.
    internal_static_google_cloudsearch_v1_FieldValue_descriptor = 
        getDescriptor().getMessageTypes().get(0);
    // Each name is the camel-case form of one field of the message; the trailing "Value" covers
    // the value group that several fields belong to.
    internal_static_google_cloudsearch_v1_FieldValue_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
        internal_static_google_cloudsearch_v1_FieldValue_descriptor,
        new String[] { "StringValue", "TimestampValue", "NumberValue", "GeoValue", "StringFormat", "Lang", "Value", });
    internal_static_google_cloudsearch_v1_FieldValueList_descriptor = 
        getDescriptor().getMessageTypes().get(1);
    internal_static_google_cloudsearch_v1_FieldValueList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
        internal_static_google_cloudsearch_v1_FieldValueList_descriptor,
        new String[] { "Values", });
    // The result is discarded; calling the static method only forces TimestampProto to initialize.
    TimestampProto.getDescriptor();
  }
}
