/*
 * Builds a protobuf file descriptor once from serialized descriptor bytes written as string
 * literals, and publishes it through a static field. All the work happens in the static
 * initializer. The literal chunks go to the protobuf library together with this class and empty
 * dependency lists. The library parses and links them, then calls back an assigner that stores the
 * resulting root descriptor. The first touch of the class, such as reading the field, triggers
 * this initialization. If parsing or linking fails, the failure shows up as an initialization
 * error of this class, not as an exception from a method call.
 */
package com.google.appengine.repackaged.com.google.api.services.datastore;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;

/**
 * Carries no instance state and declares no methods; it only owns the static field and runs the
 * initializer that fills it, and being final it cannot be subclassed.
 */
public final class DatastoreV1InternalDescriptors {
  /**
   * Stays null until the static initializer reaches the assigner callback; the JVM finishes that
   * initializer before any outside read of this field completes, so after a successful
   * initialization external readers see the built root. The callback below is the only place that
   * writes it, and message, enum and service descriptors can be looked up from it by name.
   */
  public static Descriptors.FileDescriptor descriptor;
  static {
    // Each element is one piece of a single serialized descriptor; the library joins the pieces in
    // array order and reads every char as one byte, so the split points are arbitrary but the
    // order and every escape sequence must stay exactly as written. Octal escapes encode raw byte
    // values rather than text. Changing any character alters the bytes and usually makes parsing
    // or type linking fail during class initialization, which turns every later use of the class
    // into an error.
    String[] descriptorData = {
      "\n@a" +
      "pphosting/client/datastoreservice/opensou" +
      "rce/datastore_v1.proto\022\026api.services.datas" +
      "tore\"4\n\013PartitionId\022\022\n\ndataset_id\030\003 \001(\t" +
      "\022\021\n\tnamespace\030\004 \001(\t\"\266\001\n\003Key\0229\n\014partitio" +
      "n_id\030\001 \001(\0132#.api.services.datastore.Part" +
      "itionId\022=\n\014path_element\030\002 \003(\0132\'.api.serv" +
      "ices.datastore.Key.PathElement\0325\n\013PathEl" +
      "ement\022\014\n\004kind\030\001 \002(\t\022\n\n\002id\030\002 \001(\003\022\014\n\004name\030" +
      "\003 \001(\t\"/\n\010GeoPoint\022\020\n\010latitude\030\001 \002(\001\022\021\n\tl" +
      "ongitude\030\002 \002(\001\"\257\003\n\005Value\022\025\n\rboolean_",
      "value\030\001 \001(\010\022\025\n\rinteger_value\030\002 \001(\003\022\024\n\fdo" +
      "uble_value\030\003 \001(\001\022$\n\034timestamp_microsecon" +
      "ds_value\030\004 \001(\003\022.\n\tkey_value\030\005 \001(\0132\033.api." +
      "services.datastore.Key\022\026\n\016blob_key_value" +
      "\030\020 \001(\t\022\024\n\014string_value\030\021 \001(\t\022\022\n\nblob_val" +
      "ue\030\022 \001(\f\0229\n\017geo_point_value\030\010 \001(\0132 .api." +
      "services.datastore.GeoPoint\0224\n\014entity_va" +
      "lue\030\006 \001(\0132\036.api.services.datastore.Entity" +
      "\0221\n\nlist_value\030\007 \003(\0132\035.api.services.data" +
      "store.Value\022\017\n\007meaning\030\016 \001(\005\022\025\n\007indexed\030",
      "\017 \001(\010:\004true\"F\n\010Property\022\014\n\004name\030\001 \002(\t\022,\n" +
      "\005value\030\004 \002(\0132\035.api.services.datastore.Val" +
      "ue\"f\n\006Entity\022(\n\003key\030\001 \001(\0132\033.api.services" +
      ".datastore.Key\0222\n\010property\030\002 \003(\0132 .api.s" +
      "ervices.datastore.Property\"\225\001\n\014EntityRes" +
      "ult\022.\n\006entity\030\001 \002(\0132\036.api.services.datas" +
      "tore.Entity\022\017\n\007version\030\002 \001(\003\022\016\n\006cursor\030\003" +
      " \001(\f\"4\n\nResultType\022\010\n\004FULL\020\001\022\016\n\nPROJECTI" +
      "ON\020\002\022\014\n\010KEY_ONLY\020\003\"\354\002\n\005Query\022>\n\nprojecti" +
      "on\030\002 \003(\0132*.api.services.datastore.Propert",
      "yExpression\0224\n\004kind\030\003 \003(\0132&.api.services" +
      ".datastore.KindExpression\022.\n\006filter\030\004 \001(" +
      "\0132\036.api.services.datastore.Filter\0224\n\005orde" +
      "r\030\005 \003(\0132%.api.services.datastore.Property" +
      "Order\022;\n\010group_by\030\006 \003(\0132).api.services.d" +
      "atastore.PropertyReference\022\024\n\014start_curs" +
      "or\030\007 \001(\f\022\022\n\nend_cursor\030\010 \001(\f\022\021\n\006offset\030\n" +
      " \001(\005:\0010\022\r\n\005limit\030\013 \001(\005\"\036\n\016KindExpressio" +
      "n\022\014\n\004name\030\001 \002(\t\"!\n\021PropertyReference\022\014\n\004" +
      "name\030\002 \002(\t\"\321\001\n\022PropertyExpression\022;\n\010pro",
      "perty\030\001 \002(\0132).api.services.datastore.Prop" +
      "ertyReference\022\\\n\024aggregation_function\030\002 \001" +
      "(\0162>.api.services.datastore.PropertyExpre" +
      "ssion.AggregationFunction\" \n\023Aggregation" +
      "Function\022\t\n\005FIRST\020\001\"\307\001\n\rPropertyOrder\022;\n" +
      "\010property\030\001 \002(\0132).api.services.datastore." +
      "PropertyReference\022M\n\tdirection\030\002 \001(\0162/." +
      "api.services.datastore.PropertyOrder.Dire" +
      "ction:\tASCENDING\"*\n\tDirection\022\r\n\tASCEND" +
      "ING\020\001\022\016\n\nDESCENDING\020\002\"\214\001\n\006Filter\022A\n\020comp",
      "osite_filter\030\001 \001(\0132\'.api.services.datast" +
      "ore.CompositeFilter\022?\n\017property_filter\030\002" +
      " \001(\0132&.api.services.datastore.PropertyFil" +
      "ter\"\232\001\n\017CompositeFilter\022B\n\010operator\030\001 \002(\016" +
      "20.api.services.datastore.CompositeFilter" +
      ".Operator\022.\n\006filter\030\002 \003(\0132\036.api.services." +
      "datastore.Filter\"\023\n\010Operator\022\007\n\003AND\020\001\"\273\002\n" +
      "\016PropertyFilter\022;\n\010property\030\001 \002(\0132).api." +
      "services.datastore.PropertyReference\022A\n\010o" +
      "perator\030\002 \002(\0162/.api.services.datastore.Pr",
      "opertyFilter.Operator\022,\n\005value\030\003 \002(\0132\035.a" +
      "pi.services.datastore.Value\"{\n\010Operator\022\r" +
      "\n\tLESS_THAN\020\001\022\026\n\022LESS_THAN_OR_EQUAL\020\002\022\020\n" +
      "\014GREATER_THAN\020\003\022\031\n\025GREATER_THAN_OR_EQUAL" +
      "\020\004\022\t\n\005EQUAL\020\005\022\020\n\014HAS_ANCESTOR\020\013\"\256\001\n\010GqlQ" +
      "uery\022\024\n\014query_string\030\001 \002(\t\022\034\n\rallow_lite" +
      "ral\030\002 \001(\010:\005false\0225\n\010name_arg\030\003 \003(\0132#.api" +
      ".services.datastore.GqlQueryArg\0227\n\nnumber" +
      "_arg\030\004 \003(\0132#.api.services.datastore.GqlQu" +
      "eryArg\"Y\n\013GqlQueryArg\022\014\n\004name\030\001 \001(\t\022,\n\005v",
      "alue\030\002 \001(\0132\035.api.services.datastore.Value" +
      "\022\016\n\006cursor\030\003 \001(\f\"\243\003\n\020QueryResultBatch\022K\n" +
      "\022entity_result_type\030\001 \002(\0162/.api.services" +
      ".datastore.EntityResult.ResultType\022;\n\rent" +
      "ity_result\030\002 \003(\0132$.api.services.datastore" +
      ".EntityResult\022\026\n\016skipped_cursor\030\003 \001(\f\022\022\n" +
      "\nend_cursor\030\004 \001(\f\022N\n\014more_results\030\005 \002(\0162" +
      "8.api.services.datastore.QueryResultBatch" +
      ".MoreResultsType\022\027\n\017skipped_results\030\006 \001(" +
      "\005\022\030\n\020snapshot_version\030\007 \001(\003\"V\n\017MoreResul",
      "tsType\022\020\n\014NOT_FINISHED\020\001\022\034\n\030MORE_RESULTS" +
      "_AFTER_LIMIT\020\002\022\023\n\017NO_MORE_RESULTS\020\003\"\216\002\n\010" +
      "Mutation\022.\n\006upsert\030\001 \003(\0132\036.api.services.d" +
      "atastore.Entity\022.\n\006update\030\002 \003(\0132\036.api.ser" +
      "vices.datastore.Entity\022.\n\006insert\030\003 \003(\0132\036" +
      ".api.services.datastore.Entity\0226\n\016insert_" +
      "auto_id\030\004 \003(\0132\036.api.services.datastore.En" +
      "tity\022+\n\006delete\030\005 \003(\0132\033.api.services.data" +
      "store.Key\022\r\n\005force\030\006 \001(\b\"`\n\016MutationResu" +
      "lt\022\025\n\rindex_updates\030\001 \002(\005\0227\n\022insert_auto",
      "_id_key\030\002 \003(\0132\033.api.services.datastore.Ke" +
      "y\"\264\001\n\013ReadOptions\022V\n\020read_consistency\030\001 \001" +
      "(\01623.api.services.datastore.ReadOptions.R" +
      "eadConsistency:\007DEFAULT\022\023\n\013transaction\030\002" +
      " \001(\f\"8\n\017ReadConsistency\022\013\n\007DEFAULT\020\0\022\n\n\006S" +
      "TRONG\020\001\022\014\n\010EVENTUAL\020\002\"t\n\rLookupRequest\0229\n" +
      "\014read_options\030\001 \001(\0132#.api.services.datast" +
      "ore.ReadOptions\022(\n\003key\030\003 \003(\0132\033.api.servic" +
      "es.datastore.Key\"\253\001\n\016LookupResponse\0223\n\005fo" +
      "und\030\001 \003(\0132$.api.services.datastore.Entity",
      "Result\0225\n\007missing\030\002 \003(\0132$.api.services.da" +
      "tastore.EntityResult\022-\n\010deferred\030\003 \003(\0132\033" +
      ".api.services.datastore.Key\"\352\001\n\017RunQueryR" +
      "equest\0229\n\014read_options\030\001 \001(\0132#.api.servi" +
      "ces.datastore.ReadOptions\0229\n\014partition_id" +
      "\030\002 \001(\0132#.api.services.datastore.Partition" +
      "Id\022,\n\005query\030\003 \001(\0132\035.api.services.datasto" +
      "re.Query\0223\n\tgql_query\030\007 \001(\0132 .api.service" +
      "s.datastore.GqlQuery\"K\n\020RunQueryResponse\022" +
      "7\n\005batch\030\001 \001(\0132(.api.services.datastore.Q",
      "ueryResultBatch\"\256\001\n\027BeginTransactionReque" +
      "st\022a\n\017isolation_level\030\001 \001(\0162>.api.service" +
      "s.datastore.BeginTransactionRequest.Isola" +
      "tionLevel:\010SNAPSHOT\"0\n\016IsolationLevel\022\014\n\010" +
      "SNAPSHOT\020\000\022\020\n\014SERIALIZABLE\020\001\"/\n\030BeginTra" +
      "nsactionResponse\022\023\n\013transaction\030\001 \001(\f\"&\n" +
      "\017RollbackRequest\022\023\n\013transaction\030\001 \002(\f\"\022\n" +
      "\020RollbackResponse\"\364\001\n\rCommitRequest\022\023\n\013tr" +
      "ansaction\030\001 \001(\f\0222\n\010mutation\030\002 \001(\0132 .api." +
      "services.datastore.Mutation\022G\n\004mode\030\005 \001(\016",
      "2*.api.services.datastore.CommitRequest.M" +
      "ode:\rTRANSACTIONAL\022\037\n\020ignore_read_only\030\007 " +
      "\001(\b:\005false\"0\n\004Mode\022\021\n\rTRANSACTIONAL\020\001\022\025\n\021" +
      "NON_TRANSACTIONAL\020\002\"Q\n\016CommitResponse\022?\n\017" +
      "mutation_result\030\001 \001(\0132&.api.services.data" +
      "store.MutationResult\">\n\022AllocateIdsReque" +
      "st\022(\n\003key\030\001 \003(\0132\033.api.services.datastore" +
      ".Key\"?\n\023AllocateIdsResponse\022(\n\003key\030\001 \003(\0132" +
      "\033.api.services.datastore.Key2\355\004\n\020Datasto" +
      "reService\022Y\n\006Lookup\022%.api.services.datas",
      "tore.LookupRequest\032&.api.services.datasto" +
      "re.LookupResponse\"\000\022_\n\010RunQuery\022\'.api.ser" +
      "vices.datastore.RunQueryRequest\032(.api.ser" +
      "vices.datastore.RunQueryResponse\"\000\022w\n\020Beg" +
      "inTransaction\022/.api.services.datastore.Be" +
      "ginTransactionRequest\0320.api.services.data" +
      "store.BeginTransactionResponse\"\000\022Y\n\006Comm" +
      "it\022%.api.services.datastore.CommitRequest" +
      "\032&.api.services.datastore.CommitResponse\"" +
      "\000\022_\n\010Rollback\022\'.api.services.datastore.Ro",
      "llbackRequest\032(.api.services.datastore.Ro" +
      "llbackResponse\"\000\022h\n\013AllocateIds\022*.api.ser" +
      "vices.datastore.AllocateIdsRequest\032+.api." +
      "services.datastore.AllocateIdsResponse\"\000B" +
      "#\n!com.google.api.services.datastore"
    };
    // The class literal tells the library which class owns this descriptor; it starts no second
    // initialization because this class is already being initialized on the current thread.
    Class<DatastoreV1InternalDescriptors> c = DatastoreV1InternalDescriptors.class;
    // Callback the library invokes after the descriptor has been parsed and its internal type
    // references resolved, so the root can be captured before the build call returns.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        // Receives the fully linked root; its return value tells the library whether the
        // descriptor bytes must be parsed again with an extension registry.
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          // The build call hands the root only to this callback, so this assignment is the sole
          // way the public field gets its value.
          descriptor = root;
          // Null means no extension registry is supplied, so no second parse happens and the
          // already linked descriptor is kept as it is; returning a registry would make the
          // library reparse option fields with it.
          return null;
        }
      };
    // The two empty arrays declare that this descriptor imports nothing, so every type name
    // referenced inside the bytes must be defined in the same data, and an unresolved name throws
    // from here. Because this runs in a static initializer, the JVM wraps such a failure in
    // ExceptionInInitializerError and later accesses to the class get NoClassDefFoundError. Trace
    // of the normal path: the first read of descriptor starts initialization, the array is built,
    // this call parses and links it, the assigner stores the root, and then the read returns it.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData, c,
        new String[0], new String[0], assigner);
  }
}
