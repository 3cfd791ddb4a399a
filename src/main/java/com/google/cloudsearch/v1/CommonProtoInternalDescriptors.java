/*
 * Builds the protobuf file descriptor for the common proto from serialized data when the class
 * loads, and publishes it in the public static descriptor field. The build depends on the
 * timestamp proto, named both by the class that holds its descriptor and by its file path. The
 * assigner callback is what stores the built root into the field, so the field stays null until
 * this static block has run.
 */
package com.google.cloudsearch.v1;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;

public final class CommonProtoInternalDescriptors {
  public static Descriptors.FileDescriptor descriptor;

  static {
    // Serialized descriptor data held as string literals, which the builder reads as one byte
    // sequence.
    String[] descriptorData = {
      "\n\"google/cloudsearch/v1/common.proto\u0012\u0015"
          + "google.cloudsearch.v1\032\037google/prot"
          + "obuf/timestamp.proto\"\241\002\n\nFieldValue"
          + "\022\026\n\014string_value\030\001 \001(\tH\000\0225\n\017timestamp"
          + "_value\030\002 \001(\0132\032.google.protobuf.Timestam"
          + "pH\000\022\026\n\014number_value\030\003 \001(\001H\000\022\023\n\tgeo_valu"
          + "e\030\004 \001(\tH\000\022E\n\rstring_format\030\005 \001(\0162..goo"
          + "gle.cloudsearch.v1.FieldValue.StringFor"
          + "mat\022\f\n\004lang\030\006 \001(\t\"9\n\014StringFormat\022\013\n\007DE"
          + "FAULT\020\000\022\010\n\004ATOM\020\001\022\010\n\004TEXT\020\002\022\010\n\004HTML\020\003B\007"
          + "\n\005value\"C\n\016FieldValueList\0221\n\006values\030\001 \003("
          + "\0132!.google.cloudsearch.v1.FieldValueB*\n"
          + "\031com.google.cloudsearch.v1B\013CommonProtoP"
          + "\001b\006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          // Returning null supplies no extension registry, so no extensions are reassigned after
          // the build.
          public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // The two arrays pair each dependency's descriptor class name with its proto file path, so
    // their entries must stay in the same order.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        CommonProtoInternalDescriptors.class,
        new String[] {
          "com.google.appengine.repackaged.com.google.protobuf.TimestampProtoInternalDescriptors",},
        new String[] {
          "google/protobuf/timestamp.proto",}, assigner);
  }
}
