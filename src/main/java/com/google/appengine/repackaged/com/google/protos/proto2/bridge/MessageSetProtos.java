/*
 * Exposes the message set proto file descriptor, taken from MessageSetProtosInternalDescriptors,
 * and builds a field accessor table for its first message type; static initializers run in textual
 * order, so descriptor is set before that type is read.
 */
package com.google.appengine.repackaged.com.google.protos.proto2.bridge;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;

public final class MessageSetProtos extends Object
{
  private static Descriptors.FileDescriptor descriptor = MessageSetProtosInternalDescriptors.descriptor;
  /**
   * Index 0 assumes the file declares at least one message type.
   */
  static final Descriptors.Descriptor internal_static_proto2_bridge_MessageSet_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
  static GeneratedMessage.FieldAccessorTable internal_static_proto2_bridge_MessageSet_fieldAccessorTable;

  private MessageSetProtos()
  {
  }

  /**
   * Adds nothing to the registry.
   */
  public static void registerAllExtensions(ExtensionRegistry registry)
  {
  }

  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }

  static
  {
    // The empty name array gives the table no field accessors.
    internal_static_proto2_bridge_MessageSet_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_proto2_bridge_MessageSet_descriptor, new String[0]);
  }
}
