/*
 * Builds the protobuf file descriptor for the search service's messages and RPC definition once,
 * while the class initializes, and publishes it through a static field. The static initializer
 * hands a serialized descriptor to the protobuf runtime along with the name of the class that
 * already holds the descriptor of the one file it imports. The runtime builds and links the new
 * descriptor, then passes it to a callback that stores it. The JVM runs this initializer before
 * any other class can read the field, so callers see the finished descriptor without further
 * setup.
 */
package com.google.appengine.repackaged.com.google.appengine.api.search;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;

/**
 * Has no instance state. Everything it provides is the single static field, filled in as a side
 * effect of class initialization.
 */
public final class SearchServicePbInternalDescriptors {
  /**
   * Stays null until the callback in the static block runs, and that callback is the only place it
   * is assigned. It cannot be declared final, because Java does not allow a static final field to
   * be assigned from inside an anonymous inner class method. Other generated code can name this
   * class as a dependency and read the field, which is why it is public.
   */
  public static Descriptors.FileDescriptor descriptor;

  static {
    // Holds one serialized file descriptor written as Java string literals. The runtime joins the
    // array elements in order and turns each character into one byte, so every character must stay
    // in the 0–255 range. The `+` pieces are constant expressions, so the compiler folds them into
    // a single string constant. The array form would only matter if the data had to be spread over
    // several constants. Changing any character changes the parsed schema. Data that no longer
    // parses makes the runtime throw, and the class then fails to initialize.
    String[] descriptorData =
        new String[] {
          "\n*apphosting/api/search/search_service.proto\022\napphosting\032\""
              + "storage/onestore/v3/document.proto\"\250\001\n\022SearchServi"
              + "ceError\"\221\001\n\tErrorCode\022\006\n\002OK\020\000\022\023\n\017INVALID_R"
              + "EQUEST\020\001\022\023\n\017TRANSIENT_ERROR\020\002\022\022\n\016INTERNA"
              + "L_ERROR\020\003\022\025\n\021PERMISSION_DENIED\020\004\022\013\n\007TIME"
              + "OUT\020\005\022\032\n\026CONCURRENT_TRANSACTION\020\006\"u\n\rRequ"
              + "estStatus\0226\n\004code\030\001 \002(\0162(.apphosting.Searc"
              + "hServiceError.ErrorCode\022\024\n\ferror_detail\030\002"
              + " \001(\t\022\026\n\016canonical_code\030\003 \001(\005\"\370\002\n\tIndexSp"
              + "ec\022\014\n\004name\030\001 \002(\t\022D\n\013consistency\030\002 \001(\0162!.a"
              + "pphosting.IndexSpec.Consistency:\014PER_DOCU"
              + "MENT\022\021\n\tnamespace\030\003 \001(\t\022\017\n\007version\030\004 \001(\005\022"
              + "4\n\006source\030\005 \001(\0162\034.apphosting.IndexSpec.So"
              + "urce:\006SEARCH\0222\n\004mode\030\006 \001(\0162\032.apphosting.I"
              + "ndexSpec.Mode:\010PRIORITY\"+\n\013Consistency\022\n\n"
              + "\006GLOBAL\020\000\022\020\n\014PER_DOCUMENT\020\001\"6\n\006Source\022\n\n\006"
              + "SEARCH\020\000\022\r\n\tDATASTORE\020\001\022\021\n\rCLOUD_STORAG"
              + "E\020\002\"$\n\004Mode\022\014\n\010PRIORITY\020\000\022\016\n\nBACKGROUND\020"
              + "\001\"\315\001\n\rIndexMetadata\022)\n\nindex_spec\030\001 \002(\0132"
              + "\025.apphosting.IndexSpec\022.\n\005field\030\002 \003(\0132\037.st"
              + "orage_onestore_v3.FieldTypes\0222\n\007storage\030\003"
              + " \001(\0132!.apphosting.IndexMetadata.Storage\032-"
              + "\n\007Storage\022\023\n\013amount_used\030\001 \001(\003\022\r\n\005limit\030\002"
              + " \001(\003\"\367\001\n\023IndexDocumentParams\022/\n\010document\030"
              + "\001 \003(\0132\035.storage_onestore_v3.Document\022O\n\tf"
              + "reshness\030\002 \001(\0162).apphosting.IndexDocument"
              + "Params.Freshness:\rSYNCHRONOUSLYB\002\030\001\022)\n\nind"
              + "ex_spec\030\003 \002(\0132\025.apphosting.IndexSpec\"3\n\tF"
              + "reshness\022\021\n\rSYNCHRONOUSLY\020\000\022\023\n\017WHEN_CONV"
              + "ENIENT\020\001\"W\n\024IndexDocumentRequest\022/\n\006param"
              + "s\030\001 \002(\0132\037.apphosting.IndexDocumentParams\022"
              + "\016\n\006app_id\030\003 \001(\f\"R\n\025IndexDocumentResponse\022"
              + ")\n\006status\030\001 \003(\0132\031.apphosting.RequestStatus"
              + "\022\016\n\006doc_id\030\002 \003(\t\"Q\n\024DeleteDocumentParams\022"
              + "\016\n\006doc_id\030\001 \003(\t\022)\n\nindex_spec\030\002 \002(\0132\025.app"
              + "hosting.IndexSpec\"Y\n\025DeleteDocumentReques"
              + "t\0220\n\006params\030\001 \002(\0132 .apphosting.DeleteDocu"
              + "mentParams\022\016\n\006app_id\030\003 \001(\f\"C\n\026DeleteDocum"
              + "entResponse\022)\n\006status\030\001 \003(\0132\031.apphosting."
              + "RequestStatus\"\236\001\n\023ListDocumentsParams\022)\n\n"
              + "index_spec\030\001 \002(\0132\025.apphosting.IndexSpec\022\024"
              + "\n\014start_doc_id\030\002 \001(\t\022\037\n\021include_start_doc\030"
              + "\003 \001(\010:\004true\022\022\n\005limit\030\004 \001(\005:\003100\022\021\n\tkeys_on"
              + "ly\030\005 \001(\010\"W\n\024ListDocumentsRequest\022/\n\006param"
              + "s\030\001 \002(\0132\037.apphosting.ListDocumentsParams\022"
              + "\016\n\006app_id\030\002 \001(\f\"s\n\025ListDocumentsResponse\022)"
              + "\n\006status\030\001 \002(\0132\031.apphosting.RequestStatus\022"
              + "/\n\010document\030\002 \003(\0132\035.storage_onestore_v3.D"
              + "ocument\"\355\001\n\021ListIndexesParams\022\024\n\014fetch_sc"
              + "hema\030\001 \001(\010\022\021\n\005limit\030\002 \001(\005:\00220\022\021\n\tnamespac"
              + "e\030\003 \001(\t\022\030\n\020start_index_name\030\004 \001(\t\022!\n\023inclu"
              + "de_start_index\030\005 \001(\010:\004true\022\031\n\021index_name_"
              + "prefix\030\006 \001(\t\022\016\n\006offset\030\007 \001(\005\0224\n\006source\030\010 "
              + "\001(\0162\034.apphosting.IndexSpec.Source:\006SEARCH"
              + "\"S\n\022ListIndexesRequest\022-\n\006params\030\001 \002(\0132\035.a"
              + "pphosting.ListIndexesParams\022\016\n\006app_id\030\003 \001"
              + "(\f\"s\n\023ListIndexesResponse\022)\n\006status\030\001 \002(\013"
              + "2\031.apphosting.RequestStatus\0221\n\016index_meta"
              + "data\030\002 \003(\0132\031.apphosting.IndexMetadata\"u\n\022"
              + "DeleteSchemaParams\0224\n\006source\030\001 \001(\0162\034.apph"
              + "osting.IndexSpec.Source:\006SEARCH\022)\n\nindex_"
              + "spec\030\002 \003(\0132\025.apphosting.IndexSpec\"U\n\023Dele"
              + "teSchemaRequest\022.\n\006params\030\001 \002(\0132\036.apphosti"
              + "ng.DeleteSchemaParams\022\016\n\006app_id\030\003 \001(\f\"A\n\024"
              + "DeleteSchemaResponse\022)\n\006status\030\001 \003(\0132\031.app"
              + "hosting.RequestStatus\"}\n\010SortSpec\022\027\n\017sort"
              + "_expression\030\001 \002(\t\022\035\n\017sort_descending\030\002 \001("
              + "\010:\004true\022\032\n\022default_value_text\030\004 \001(\t\022\035\n\025de"
              + "fault_value_numeric\030\005 \001(\001\"\267\001\n\nScorerSpec\022"
              + ";\n\006scorer\030\001 \001(\0162\035.apphosting.ScorerSpec.S"
              + "corer:\014MATCH_SCORER\022\023\n\005limit\030\002 \001(\005:\0041000\022"
              + "\037\n\027match_scorer_parameters\030\t \001(\t\"6\n\006Score"
              + "r\022\032\n\026RESCORING_MATCH_SCORER\020\000\022\020\n\014MATCH_SC"
              + "ORER\020\002\"\177\n\tFieldSpec\022\014\n\004name\030\001 \003(\t\0224\n\nexpr"
              + "ession\030\002 \003(\n2 .apphosting.FieldSpec.Expre"
              + "ssion\032.\n\nExpression\022\014\n\004name\030\003 \002(\t\022\022\n\nexpr"
              + "ession\030\004 \002(\t\"6\n\nFacetRange\022\014\n\004name\030\001 \001(\t\022"
              + "\r\n\005start\030\002 \001(\t\022\013\n\003end\030\003 \001(\t\"i\n\021FacetReque"
              + "stParam\022\023\n\013value_limit\030\001 \001(\005\022%\n\005range\030\002 \003"
              + "(\0132\026.apphosting.FacetRange\022\030\n\020value_const"
              + "raint\030\003 \003(\t\"/\n\024FacetAutoDetectParam\022\027\n\013va"
              + "lue_limit\030\001 \001(\005:\00210\"K\n\014FacetRequest\022\014\n\004na"
              + "me\030\001 \002(\t\022-\n\006params\030\002 \001(\0132\035.apphosting.Fac"
              + "etRequestParam\"\205\001\n\017FacetRefinement\022\014\n\004nam"
              + "e\030\001 \002(\t\022\r\n\005value\030\002 \001(\t\0220\n\005range\030\003 \001(\0132!.a"
              + "pphosting.FacetRefinement.Range\032#\n\005Range"
              + "\022\r\n\005start\030\001 \001(\t\022\013\n\003end\030\002 \001(\t\"\373\005\n\014SearchP"
              + "arams\022)\n\nindex_spec\030\001 \002(\0132\025.apphosting.In"
              + "dexSpec\022\r\n\005query\030\002 \002(\t\022\016\n\006cursor\030\004 \001(\t\022\016\n"
              + "\006offset\030\013 \001(\005\022>\n\013cursor_type\030\005 \001(\0162#.appho"
              + "sting.SearchParams.CursorType:\004NONE\022\021\n\005li"
              + "mit\030\006 \001(\005:\00220\022\036\n\026matched_count_accuracy\030\007"
              + " \001(\005\022\'\n\tsort_spec\030\010 \003(\0132\024.apphosting.SortS"
              + "pec\022+\n\013scorer_spec\030\t \001(\0132\026.apphosting.Scor"
              + "erSpec\022)\n\nfield_spec\030\n \001(\0132\025.apphosting.F"
              + "ieldSpec\022\021\n\tkeys_only\030\014 \001(\010\022B\n\014parsing_m"
              + "ode\030\r \001(\0162$.apphosting.SearchParams.Parsi"
              + "ngMode:\006STRICT\022$\n\031auto_discover_facet_cou"
              + "nt\030\017 \001(\005:\0010\022/\n\rinclude_facet\030\020 \003(\0132\030.appho"
              + "sting.FacetRequest\0225\n\020facet_refinement\030\021 "
              + "\003(\0132\033.apphosting.FacetRefinement\022A\n\027facet"
              + "_auto_detect_param\030\022 \001(\0132 .apphosting.Fac"
              + "etAutoDetectParam\022\031\n\013facet_depth\030\023 \001(\005:\0041"
              + "000\"2\n\nCursorType\022\010\n\004NONE\020\000\022\n\n\006SINGLE\020\001\022\016\n"
              + "\nPER_RESULT\020\002\"&\n\013ParsingMode\022\n\n\006STRICT\020\000\022"
              + "\013\n\007RELAXED\020\001\"I\n\rSearchRequest\022(\n\006params\030\001"
              + " \002(\0132\030.apphosting.SearchParams\022\016\n\006app_id\030"
              + "\003 \001(\f\"`\n\020FacetResultValue\022\014\n\004name\030\001 \002(\t\022\r"
              + "\n\005count\030\002 \002(\005\022/\n\nrefinement\030\003 \002(\0132\033.appho"
              + "sting.FacetRefinement\"H\n\013FacetResult\022\014\n\004n"
              + "ame\030\001 \002(\t\022+\n\005value\030\002 \003(\0132\034.apphosting.Fac"
              + "etResultValue\"\216\001\n\014SearchResult\022/\n\010docume"
              + "nt\030\001 \002(\0132\035.storage_onestore_v3.Document\022."
              + "\n\nexpression\030\004 \003(\0132\032.storage_onestore_v3."
              + "Field\022\r\n\005score\030\002 \003(\001\022\016\n\006cursor\030\003 \001(\t\"\303\001\n\016"
              + "SearchResponse\022(\n\006result\030\001 \003(\0132\030.apphosti"
              + "ng.SearchResult\022\025\n\rmatched_count\030\002 \002(\003\022)\n"
              + "\006status\030\003 \002(\0132\031.apphosting.RequestStatus\022\016"
              + "\n\006cursor\030\004 \001(\t\022-\n\014facet_result\030\005 \003(\0132\027.app"
              + "hosting.FacetResult*\006\010\350\007\020\220N2\204\004\n\rSearchSer"
              + "vice\022V\n\rIndexDocument\022 .apphosting.IndexD"
              + "ocumentRequest\032!.apphosting.IndexDocument"
              + "Response\"\000\022Y\n\016DeleteDocument\022!.apphosting"
              + ".DeleteDocumentRequest\032\".apphosting.Delet"
              + "eDocumentResponse\"\000\022V\n\rListDocuments\022 .ap"
              + "phosting.ListDocumentsRequest\032!.apphostin"
              + "g.ListDocumentsResponse\"\000\022P\n\013ListIndexes\022"
              + "\036.apphosting.ListIndexesRequest\032\037.apphost"
              + "ing.ListIndexesResponse\"\000\022A\n\006Search\022\031.app"
              + "hosting.SearchRequest\032\032.apphosting.Search"
              + "Response\"\000\022S\n\014DeleteSchema\022\037.apphosting.D"
              + "eleteSchemaRequest\032 .apphosting.DeleteSch"
              + "emaResponse\"\000B8\n\037com.google.appengine.api"
              + ".search\020\002 \001(\002B\017SearchServicePb"
        };
    // Builds the FileDescriptor from the joined bytes. The two string arrays pair by position: the
    // class named in slot 0 supplies the already-built descriptor for the file named in slot 0.
    // The runtime uses that descriptor to resolve this file's references to types defined there.
    // Passing this class lets the runtime use its class loader to find the dependency class by
    // name. The dependency therefore has to be loadable from the same loader, or the imported
    // types cannot be linked.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
        descriptorData,
        SearchServicePbInternalDescriptors.class,
        new String[] {"com.google.apphosting.api.search.DocumentPbInternalDescriptors"},
        new String[] {"storage/onestore/v3/document.proto"},
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          // Called by the runtime once the root descriptor has been built and linked to its
          // dependency, still inside this class's static initializer.
          @Override
          public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            // Publishes the built descriptor. This is the only assignment, so the field keeps this
            // value for the life of the class.
            descriptor = root;
            // Returning null tells the runtime that no extension registry is needed to re-parse
            // the descriptor, so the descriptor built above is used as it is.
            return null;
          }
        });
  }
}
