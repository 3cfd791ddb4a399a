package com.google.cloudsearch.v1;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;

public final class SearchServiceProtoInternalDescriptors {
  public static Descriptors.FileDescriptor descriptor;

  static {
    String[] descriptorData = {
      "\n*google/cloudsearch/v1/search_service.proto\u0012\u0015goo"
          + "gle.cloudsearch.v1\u001a\"google/cloudsearch/"
          + "v1/common.proto\"\u00ce\u0001\n\fSearchResult\u0012"
          + "\u000e\n\u0006doc_id\u0018\u0001 \u0001(\t\u0012?\n\u0006fields\u0018\u0002"
          + " \u0003(\u000b2/.google.cloudsearch.v1.Searc"
          + "hResult.FieldsEntry\u0012\u0017\n\u000fnext_page"
          + "_token\u0018\u0003 \u0001(\t\u001aT\n\u000bFieldsEntr"
          + "y\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u00124\n\u0005value\u0018"
          + "\u0002 \u0001(\u000b2%.google.cloudsearch.v1.F"
          + "ieldValueList:\u00028\u0001\"\u0084\u0002\n\rSearchRe"
          + "quest\u0012\u0012\n\nproject_id\u0018\u0001 \u0001(\t\u0012"
          + "\u0010\n\bindex_id\u0018\u0002 \u0001(\t\u0012\r\n\u0005query"
          + "\u0018\u0003 \u0001(\t\u0012\u0019\n\u0011field_expressions"
          + "\u0018\u0004 \u0003(\t\u0012\u0011\n\tpage_size\u0018\u0005 \u0001(\u0005\u0012"
          + "\u0012\n\npage_token\u0018\u0006 \u0001(\t\u0012\u000e\n\u0006offs"
          + "et\u0018\u0007 \u0001(\u0005\u0012\u001e\n\u0016matched_count_"
          + "accuracy\u0018\b \u0001(\u0005\u0012\u0010\n\border_by\u0018"
          + "\t \u0001(\t\u0012\u000e\n\u0006scorer\u0018\n \u0001(\t\u0012\u0013\n\u000bs"
          + "corer_size\u0018\u000b \u0001(\u0005\u0012\u0015\n\rretur"
          + "n_fields\u0018\f \u0003(\t\"]\n\u000eSearchRespon"
          + "se\u00124\n\u0007results\u0018\u0001 \u0003(\u000b2#.go"
          + "ogle.cloudsearch.v1.SearchResult\u0012\u0015\n"
          + "\rmatched_count\u0018\u0002 \u0001(\u00032f\n\rSearchS"
          + "ervice\u0012U\n\u0006Search\u0012$.google.clouds"
          + "earch.v1.SearchRequest\u001a%.google.cloudse"
          + "arch.v1.SearchResponseB4\n\u0019com.google."
          + "cloudsearch.v1B\u0012SearchServiceProtoP\u0001\u0080"
          + "\u0002\u0000b\u0006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Dependencies are resolved by class name when the descriptor is built.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
        descriptorData,
        SearchServiceProtoInternalDescriptors.class,
        new String[] {"com.google.cloudsearch.v1.CommonProtoInternalDescriptors"},
        new String[] {"google/cloudsearch/v1/common.proto"},
        assigner);
  }
}
