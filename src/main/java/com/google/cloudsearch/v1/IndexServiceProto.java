/*
 * Sets up protobuf reflection data for the index service messages. The class first copies the file
 * descriptor that IndexServiceProtoInternalDescriptors builds and publishes through its assigner
 * callback. The static block then looks up each message descriptor by its position in that file
 * and pairs it with a FieldAccessorTable built from camel-case field names. The textual order
 * matters: the descriptor field must be assigned before the static block reads it through
 * getDescriptor. At the end, the block initializes the imported CommonProto and EmptyProto
 * classes.
 */
package com.google.cloudsearch.v1;

import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;

/**
 * Message descriptors and field accessor tables for
 * {@code google/cloudsearch/v1/index_service.proto}.
 */
public final class IndexServiceProto {
  /**
   * The private constructor blocks instantiation, because every member is static.
   */
  private IndexServiceProto() {}

  /**
   * Does nothing: this proto file declares no extensions, so the given registry is left unchanged
   * whatever it already holds.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {}

  /**
   * Takes message index 0 of the file descriptor. It is final because the static block assigns it
   * exactly once.
   */
  static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
      internal_static_google_cloudsearch_v1_Document_descriptor
      ;
  /**
   * Unlike the descriptors, the accessor tables are not final. The static block still assigns each
   * of them only once, right after its descriptor.
   */
  static
  com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_google_cloudsearch_v1_Document_fieldAccessorTable
      ;
  /**
   * This descriptor comes from Document's nested types rather than the file's top-level list. For
   * that reason it uses no top-level index.
   */
  static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
      internal_static_google_cloudsearch_v1_Document_FieldsEntry_descriptor
      ;
  static
  com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_google_cloudsearch_v1_Document_FieldsEntry_fieldAccessorTable
      ;
  /**
   * Takes top-level index 1. The index stays at 1 because the nested FieldsEntry does not count in
   * the top-level list.
   */
  static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
      internal_static_google_cloudsearch_v1_FieldNames_descriptor
      ;
  static
  com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_google_cloudsearch_v1_FieldNames_fieldAccessorTable
      ;
  /**
   * Takes top-level index 2. Its accessor table names three fields, the last of which is
   * IndexedField.
   */
  static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
      internal_static_google_cloudsearch_v1_IndexInfo_descriptor
      ;
  static
  com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_google_cloudsearch_v1_IndexInfo_fieldAccessorTable
      ;
  /**
   * Indexes 3 to 5 belong to the three single-document requests, which all begin with ProjectId
   * and IndexId.
   */
  static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
      internal_static_google_cloudsearch_v1_CreateDocumentRequest_descriptor
      ;
  static
  com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_google_cloudsearch_v1_CreateDocumentRequest_fieldAccessorTable
      ;
  static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
      internal_static_google_cloudsearch_v1_DeleteDocumentRequest_descriptor
      ;
  static
  com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_google_cloudsearch_v1_DeleteDocumentRequest_fieldAccessorTable
      ;
  static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
      internal_static_google_cloudsearch_v1_GetDocumentRequest_descriptor
      ;
  static
  com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_google_cloudsearch_v1_GetDocumentRequest_fieldAccessorTable
      ;
  /**
   * Indexes 6 to 9 belong to the paired list requests and responses. Each response ends with
   * NextPageToken.
   */
  static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
      internal_static_google_cloudsearch_v1_ListDocumentsRequest_descriptor
      ;
  static
  com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_google_cloudsearch_v1_ListDocumentsRequest_fieldAccessorTable
      ;
  static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
      internal_static_google_cloudsearch_v1_ListDocumentsResponse_descriptor
      ;
  static
  com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_google_cloudsearch_v1_ListDocumentsResponse_fieldAccessorTable
      ;
  static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
      internal_static_google_cloudsearch_v1_ListIndexesRequest_descriptor
      ;
  static
  com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_google_cloudsearch_v1_ListIndexesRequest_fieldAccessorTable
      ;
  static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
      internal_static_google_cloudsearch_v1_ListIndexesResponse_descriptor
      ;
  static
  com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_google_cloudsearch_v1_ListIndexesResponse_fieldAccessorTable
      ;

  static
  public
  com.google.appengine.repackaged.com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  /**
   * Reading this field triggers initialization of IndexServiceProtoInternalDescriptors. That
   * class's assigner callback sets the field to the built root descriptor. The declaration sits
   * above the static block so that the block sees a non-null value.
   */
  private static com.google.appengine.repackaged.com.google.protobuf.Descriptors.FileDescriptor
      descriptor = IndexServiceProtoInternalDescriptors.descriptor;
  static {
    // The positional index must match the message order in the serialized file. If the order
    // changes, every later get(n) binds a descriptor to the wrong accessor names.
    internal_static_google_cloudsearch_v1_Document_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are camel-case forms of the message's fields, listed in field order.
    // FieldAccessorTable uses them to find the generated accessor methods reflectively. For
    // example, "DocId" corresponds to getDocId.
    internal_static_google_cloudsearch_v1_Document_fieldAccessorTable =
        new
        com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_google_cloudsearch_v1_Document_descriptor,
            new java.lang.String[] { "DocId", "Rank", "Fields", });
      // Nested type 0 of Document is the map-entry type behind the Fields map. Its accessor table
      // therefore lists only Key and Value.
      internal_static_google_cloudsearch_v1_Document_FieldsEntry_descriptor =
          internal_static_google_cloudsearch_v1_Document_descriptor.getNestedTypes().get(0);
      internal_static_google_cloudsearch_v1_Document_FieldsEntry_fieldAccessorTable =
          new
          com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_google_cloudsearch_v1_Document_FieldsEntry_descriptor,
              new java.lang.String[] { "Key", "Value", });
    // Takes the top-level index right after Document's, because nested types are counted
    // separately.
    internal_static_google_cloudsearch_v1_FieldNames_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // There are six names, one for each repeated field-name list. If a field is added to the
    // message, this array must grow to match.
    internal_static_google_cloudsearch_v1_FieldNames_fieldAccessorTable =
        new
        com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_google_cloudsearch_v1_FieldNames_descriptor,
            new java.lang.String[] { "TextFields", "HtmlFields", "AtomFields", "DateFields", "NumberFields", "GeoFields", });
    internal_static_google_cloudsearch_v1_IndexInfo_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_google_cloudsearch_v1_IndexInfo_fieldAccessorTable =
        new
        com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_google_cloudsearch_v1_IndexInfo_descriptor,
            new java.lang.String[] { "ProjectId", "IndexId", "IndexedField", });
    internal_static_google_cloudsearch_v1_CreateDocumentRequest_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // A create request carries a whole Document, whereas the delete and get requests below carry
    // only DocId.
    internal_static_google_cloudsearch_v1_CreateDocumentRequest_fieldAccessorTable =
        new
        com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_google_cloudsearch_v1_CreateDocumentRequest_descriptor,
            new java.lang.String[] { "ProjectId", "IndexId", "Document", });
    internal_static_google_cloudsearch_v1_DeleteDocumentRequest_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_google_cloudsearch_v1_DeleteDocumentRequest_fieldAccessorTable =
        new
        com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_google_cloudsearch_v1_DeleteDocumentRequest_descriptor,
            new java.lang.String[] { "ProjectId", "IndexId", "DocId", });
    internal_static_google_cloudsearch_v1_GetDocumentRequest_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_google_cloudsearch_v1_GetDocumentRequest_fieldAccessorTable =
        new
        com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_google_cloudsearch_v1_GetDocumentRequest_descriptor,
            new java.lang.String[] { "ProjectId", "IndexId", "DocId", });
    // Index 6 is followed by five accessor names, ending with View, which refers to an enum nested
    // in this request.
    internal_static_google_cloudsearch_v1_ListDocumentsRequest_descriptor =
      getDescriptor().getMessageTypes().get(6);
    internal_static_google_cloudsearch_v1_ListDocumentsRequest_fieldAccessorTable =
        new
        com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_google_cloudsearch_v1_ListDocumentsRequest_descriptor,
            new java.lang.String[] { "ProjectId", "IndexId", "PageSize", "PageToken", "View", });
    internal_static_google_cloudsearch_v1_ListDocumentsResponse_descriptor =
      getDescriptor().getMessageTypes().get(7);
    // The response pairs the repeated Documents with NextPageToken, which the caller echoes back
    // as PageToken in a following ListDocumentsRequest.
    internal_static_google_cloudsearch_v1_ListDocumentsResponse_fieldAccessorTable =
        new
        com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_google_cloudsearch_v1_ListDocumentsResponse_descriptor,
            new java.lang.String[] { "Documents", "NextPageToken", });
    internal_static_google_cloudsearch_v1_ListIndexesRequest_descriptor =
      getDescriptor().getMessageTypes().get(8);
    // IndexNamePrefix takes the place of IndexId in this request, because the request lists
    // indexes rather than documents within one index.
    internal_static_google_cloudsearch_v1_ListIndexesRequest_fieldAccessorTable =
        new
        com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_google_cloudsearch_v1_ListIndexesRequest_descriptor,
            new java.lang.String[] { "ProjectId", "IndexNamePrefix", "PageSize", "PageToken", "View", });
    internal_static_google_cloudsearch_v1_ListIndexesResponse_descriptor =
      getDescriptor().getMessageTypes().get(9);
    // Index 9 is the last top-level message. Indexes, the first name in its accessor table, holds
    // IndexInfo entries.
    internal_static_google_cloudsearch_v1_ListIndexesResponse_fieldAccessorTable =
        new
        com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_google_cloudsearch_v1_ListIndexesResponse_descriptor,
            new java.lang.String[] { "Indexes", "NextPageToken", });
    // Calling getDescriptor forces CommonProto's static initialization, so that the imported
    // descriptors are set up before any message in this file is used reflectively.
    CommonProto.getDescriptor();
    // This call does the same for EmptyProto, the other file named as a dependency when this file
    // descriptor is built.
    com.google.appengine.repackaged.com.google.protobuf.EmptyProto.getDescriptor();
  }
}
