/*
 * Builds the protobuf FileDescriptor for the remote socket service's messages, enums and service
 * once, when the class is loaded, and publishes it through one static field. The static
 * initializer holds the serialized descriptor as string literals. It hands them to the protobuf
 * runtime together with this class and two empty dependency lists. The runtime returns the
 * finished descriptor through an anonymous callback, which stores it. Reading the field forces
 * class initialization first, so readers see the built descriptor. A failure while building
 * surfaces as a class initialization error, not as a null field.
 */
package com.google.appengine.api.socket.proto2api;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;

/**
 * Declares no instance members and no constructor, so it serves only as a holder for the static
 * descriptor and as the class handed to the build call. Loading this class is what triggers the
 * build. Other code reaches the schema through the descriptor field, never through an instance.
 */
public final class SocketServicePbInternalDescriptors
{

   /**
    * Assigned exactly once, by the assigner callback during the static initializer; until then it
    * is null. Code outside this class cannot observe that null. Reading the field forces class
    * initialization to finish first, and the JVM's initialization lock makes the write visible to
    * every thread that reads afterwards. If building throws, initialization fails. Any later
    * access then raises NoClassDefFoundError instead of returning null. The value arrives through
    * a callback because the build call returns nothing.
    */
   public static Descriptors.FileDescriptor descriptor;

   /**
    * Runs once per class loader, the first time the class is initialized. The steps must stay in
    * this order. The data array and the assigner are created first, because the build call
    * consumes both. The field is only populated during that call, so any statement added above it
    * that reads descriptor would see null. Nothing here catches exceptions. An invalid descriptor
    * or an unresolvable type reference therefore aborts initialization of this class and of any
    * class that needs it.
    */
   static
   {
      // Serialized FileDescriptorProto carried as Java string literals. Each char holds one byte
      // value from 0 to 255, written as an octal escape where it is not printable, and the runtime
      // maps chars back to bytes one for one before parsing. Java folds the + pieces into one
      // constant, so the array has a single element. Each element must fit the class-file limit of
      // 65535 bytes of modified UTF-8, where chars above 127 and zero take two bytes. Patching a
      // piece by hand breaks the length prefixes inside the encoding and makes parsing fail, so
      // the data must be replaced whole.
      String[] descriptorData =
               {
                        "\n8apphosting/api/remote_socket/remote_socket_service.proto\022\napp" +
                                 "hosting\"\201\024\n\030RemoteSocketServiceError\022\027\n\014system_" +
                                 "error\030\001 \001(\005:\0010\022\024\n\ferror_detail\030\002 \001(\t\"x\n\tEr" +
                                 "rorCode\022\020\n\014SYSTEM_ERROR\020\001\022\r\n\tGAI_ERROR\020\002\022" +
                                 "\013\n\007FAILURE\020\004\022\025\n\021PERMISSION_DENIED\020\005\022\023\n\017IN" +
                                 "VALID_REQUEST\020\006\022\021\n\rSOCKET_CLOSED\020\007\"\273\022\n\013Sy" +
                                 "stemError\022\017\n\013SYS_SUCCESS\020\000\022\r\n\tSYS_EPERM\020\001\022" +
                                 "\016\n\nSYS_ENOENT\020\002\022\r\n\tSYS_ESRCH\020\003\022\r\n\tSYS_EIN" +
                                 "TR\020\004\022\013\n\007SYS_EIO\020\005\022\r\n\tSYS_ENXIO\020\006\022\r\n\tSYS_E" +
                                 "2BIG\020\007\022\017\n\013SYS_ENOEXEC\020\010\022\r\n\tSYS_EBADF\020\t\022\016\n" +
                                 "\nSYS_ECHILD\020\n\022\016\n\nSYS_EAGAIN\020\013\022\023\n\017SYS_EWOUL" +
                                 "DBLOCK\020\013\022\016\n\nSYS_ENOMEM\020\014\022\016\n\nSYS_EACCES\020\r\022" +
                                 "\016\n\nSYS_EFAULT\020\016\022\017\n\013SYS_ENOTBLK\020\017\022\r\n\tSYS_EB" +
                                 "USY\020\020\022\016\n\nSYS_EEXIST\020\021\022\r\n\tSYS_EXDEV\020\022\022\016\n\n" +
                                 "SYS_ENODEV\020\023\022\017\n\013SYS_ENOTDIR\020\024\022\016\n\nSYS_EISDI" +
                                 "R\020\025\022\016\n\nSYS_EINVAL\020\026\022\016\n\nSYS_ENFILE\020\027\022\016\n\nS" +
                                 "YS_EMFILE\020\030\022\016\n\nSYS_ENOTTY\020\031\022\017\n\013SYS_ETXTBSY" +
                                 "\020\032\022\r\n\tSYS_EFBIG\020\033\022\016\n\nSYS_ENOSPC\020\034\022\016\n\nSYS_E" +
                                 "SPIPE\020\035\022\r\n\tSYS_EROFS\020\036\022\016\n\nSYS_EMLINK\020\037\022\r\n\t" +
                                 "SYS_EPIPE\020 \022\014\n\010SYS_EDOM\020!\022\016\n\nSYS_ERANGE\020\"\022" +
                                 "\017\n\013SYS_EDEADLK\020#\022\021\n\rSYS_EDEADLOCK\020#\022\024\n\020SYS_" +
                                 "ENAMETOOLONG\020$\022\016\n\nSYS_ENOLCK\020%\022\016\n\nSYS_ENOSYS" +
                                 "\020&\022\021\n\rSYS_ENOTEMPTY\020\'\022\r\n\tSYS_ELOOP\020(\022\016\n\nSY" +
                                 "S_ENOMSG\020*\022\r\n\tSYS_EIDRM\020+\022\016\n\nSYS_ECHRNG\020,\022" +
                                 "\020\n\014SYS_EL2NSYNC\020-\022\016\n\nSYS_EL3HLT\020.\022\016\n\nSYS_EL" +
                                 "3RST\020/\022\016\n\nSYS_ELNRNG\0200\022\017\n\013SYS_EUNATCH\0201\022\016\n\n" +
                                 "SYS_ENOCSI\0202\022\016\n\nSYS_EL2HLT\0203\022\r\n\tSYS_EBADE\0204" +
                                 "\022\r\n\tSYS_EBADR\0205\022\016\n\nSYS_EXFULL\0206\022\016\n\nSYS_ENOA" +
                                 "NO\0207\022\017\n\013SYS_EBADRQC\0208\022\017\n\013SYS_EBADSLT\0209\022\016\n\n" +
                                 "SYS_EBFONT\020;\022\016\n\nSYS_ENOSTR\020<\022\017\n\013SYS_ENODATA" +
                                 "\020=\022\r\n\tSYS_ETIME\020>\022\r\n\tSYS_ENOSR\020?\022\016\n\nSYS_EN" +
                                 "ONET\020@\022\016\n\nSYS_ENOPKG\020A\022\017\n\013SYS_EREMOTE\020B\022\017\n" +
                                 "\013SYS_ENOLINK\020C\022\014\n\010SYS_EADV\020D\022\016\n\nSYS_ESRMNT\020" +
                                 "E\022\r\n\tSYS_ECOMM\020F\022\016\n\nSYS_EPROTO\020G\022\021\n\rSYS_EMU" +
                                 "LTIHOP\020H\022\017\n\013SYS_EDOTDOT\020I\022\017\n\013SYS_EBADMSG\020J\022" +
                                 "\021\n\rSYS_EOVERFLOW\020K\022\020\n\014SYS_ENOTUNIQ\020L\022\016\n\nSY" +
                                 "S_EBADFD\020M\022\017\n\013SYS_EREMCHG\020N\022\017\n\013SYS_ELIBACC\020" +
                                 "O\022\017\n\013SYS_ELIBBAD\020P\022\017\n\013SYS_ELIBSCN\020Q\022\017\n\013SYS" +
                                 "_ELIBMAX\020R\022\020\n\014SYS_ELIBEXEC\020S\022\016\n\nSYS_EILSEQ\020" +
                                 "T\022\020\n\014SYS_ERESTART\020U\022\020\n\014SYS_ESTRPIPE\020V\022\016\n\nS" +
                                 "YS_EUSERS\020W\022\020\n\014SYS_ENOTSOCK\020X\022\024\n\020SYS_EDESTA" +
                                 "DDRREQ\020Y\022\020\n\014SYS_EMSGSIZE\020Z\022\022\n\016SYS_EPROTOTY" +
                                 "PE\020[\022\023\n\017SYS_ENOPROTOOPT\020\\\022\027\n\023SYS_EPROTONOS" +
                                 "UPPORT\020]\022\027\n\023SYS_ESOCKTNOSUPPORT\020^\022\022\n\016SYS_E" +
                                 "OPNOTSUPP\020_\022\017\n\013SYS_ENOTSUP\020_\022\024\n\020SYS_EPFNOSUP" +
                                 "PORT\020`\022\024\n\020SYS_EAFNOSUPPORT\020a\022\022\n\016SYS_EADDRIN" +
                                 "USE\020b\022\025\n\021SYS_EADDRNOTAVAIL\020c\022\020\n\014SYS_ENETDOW" +
                                 "N\020d\022\023\n\017SYS_ENETUNREACH\020e\022\021\n\rSYS_ENETRESET\020f" +
                                 "\022\024\n\020SYS_ECONNABORTED\020g\022\022\n\016SYS_ECONNRESET\020h\022\017" +
                                 "\n\013SYS_ENOBUFS\020i\022\017\n\013SYS_EISCONN\020j\022\020\n\014SYS_ENOT" +
                                 "CONN\020k\022\021\n\rSYS_ESHUTDOWN\020l\022\024\n\020SYS_ETOOMANYREF" +
                                 "S\020m\022\021\n\rSYS_ETIMEDOUT\020n\022\024\n\020SYS_ECONNREFUSED\020" +
                                 "o\022\021\n\rSYS_EHOSTDOWN\020p\022\024\n\020SYS_EHOSTUNREACH\020q\022" +
                                 "\020\n\014SYS_EALREADY\020r\022\023\n\017SYS_EINPROGRESS\020s\022\016\n\nS" +
                                 "YS_ESTALE\020t\022\017\n\013SYS_EUCLEAN\020u\022\017\n\013SYS_ENOTNAM\020" +
                                 "v\022\017\n\013SYS_ENAVAIL\020w\022\016\n\nSYS_EISNAM\020x\022\021\n\rSYS_E" +
                                 "REMOTEIO\020y\022\016\n\nSYS_EDQUOT\020z\022\021\n\rSYS_ENOMEDIUM" +
                                 "\020{\022\023\n\017SYS_EMEDIUMTYPE\020|\022\021\n\rSYS_ECANCELED\020}" +
                                 "\022\016\n\nSYS_ENOKEY\020~\022\023\n\017SYS_EKEYEXPIRED\020\177\022\024\n\017S" +
                                 "YS_EKEYREVOKED\020\200\001\022\025\n\020SYS_EKEYREJECTED\020\201\001\022\023" +
                                 "\n\016SYS_EOWNERDEAD\020\202\001\022\030\n\023SYS_ENOTRECOVERABLE" +
                                 "\020\203\001\022\020\n\013SYS_ERFKILL\020\204\001\032\002\020\001\"J\n\013AddressPort" +
                                 "\022\f\n\004port\030\001 \002(\005\022\026\n\016packed_address\030\002 \001(\014\022\025\n" +
                                 "\rhostname_hint\030\003 \001(\t\"\256\003\n\023CreateSocketReque" +
                                 "st\022<\n\006family\030\001 \002(\0162,.apphosting.CreateSock" +
                                 "etRequest.SocketFamily\022@\n\010protocol\030\002 \002(\0162." +
                                 ".apphosting.CreateSocketRequest.SocketProt" +
                                 "ocol\0220\n\016socket_options\030\003 \003(\0132\030.apphosting" +
                                 ".SocketOption\0222\n\021proxy_external_ip\030\004 \001(\0132\027" +
                                 ".apphosting.AddressPort\022\031\n\016listen_backlog\030" +
                                 "\005 \001(\005:\0010\022*\n\tremote_ip\030\006 \001(\0132\027.apphosting." +
                                 "AddressPort\022\016\n\006app_id\030\t \001(\t\022\022\n\nproject_id\030" +
                                 "\n \001(\003\"\"\n\014SocketFamily\022\010\n\004IPv4\020\001\022\010\n\004IPv6\020\002" +
                                 "\"\"\n\016SocketProtocol\022\007\n\003TCP\020\001\022\007\n\003UDP\020\002\"\236\001\n\021" +
                                 "CreateSocketReply\022\031\n\021socket_descriptor\030\001 \001" +
                                 "(\t\022/\n\016server_address\030\003 \001(\0132\027.apphosting.A" +
                                 "ddressPort\0222\n\021proxy_external_ip\030\004 \001(\0132\027.ap" +
                                 "phosting.AddressPort*\t\010\350\007\020\200\200\200\200\002\"\\\n\013Bind" +
                                 "Request\022\031\n\021socket_descriptor\030\001 \002(\t\0222\n\021pro" +
                                 "xy_external_ip\030\002 \002(\0132\027.apphosting.AddressP" +
                                 "ort\"?\n\tBindReply\0222\n\021proxy_external_ip\030\001 \001" +
                                 "(\0132\027.apphosting.AddressPort\"1\n\024GetSocketNa" +
                                 "meRequest\022\031\n\021socket_descriptor\030\001 \002(\t\"H\n\022G" +
                                 "etSocketNameReply\0222\n\021proxy_external_ip\030\002 \001" +
                                 "(\0132\027.apphosting.AddressPort\"/\n\022GetPeerNam" +
                                 "eRequest\022\031\n\021socket_descriptor\030\001 \002(\t\"<\n\020Get" +
                                 "PeerNameReply\022(\n\007peer_ip\030\002 \001(\0132\027.apphostin" +
                                 "g.AddressPort\"\272\007\n\014SocketOption\0229\n\005level\030\001" +
                                 " \002(\0162*.apphosting.SocketOption.SocketOptio" +
                                 "nLevel\0229\n\006option\030\002 \002(\0162).apphosting.Socket" +
                                 "Option.SocketOptionName\022\r\n\005value\030\003 \002(\f\"e\n\021" +
                                 "SocketOptionLevel\022\021\n\rSOCKET_SOL_IP\020\000\022\025\n\021SO" +
                                 "CKET_SOL_SOCKET\020\001\022\022\n\016SOCKET_SOL_TCP\020\006\022\022\n\016S" +
                                 "OCKET_SOL_UDP\020\021\"\275\005\n\020SocketOptionName\022\023\n\017S" +
                                 "OCKET_SO_DEBUG\020\001\022\027\n\023SOCKET_SO_REUSEADDR\020\002\022" +
                                 "\022\n\016SOCKET_SO_TYPE\020\003\022\023\n\017SOCKET_SO_ERROR\020\004\022\027" +
                                 "\n\023SOCKET_SO_DONTROUTE\020\005\022\027\n\023SOCKET_SO_BROAD" +
                                 "CAST\020\006\022\024\n\020SOCKET_SO_SNDBUF\020\007\022\024\n\020SOCKET_SO_R" +
                                 "CVBUF\020\010\022\027\n\023SOCKET_SO_KEEPALIVE\020\t\022\027\n\023SOCKET" +
                                 "_SO_OOBINLINE\020\n\022\024\n\020SOCKET_SO_LINGER\020\r\022\026\n\022SO" +
                                 "CKET_SO_RCVTIMEO\020\024\022\026\n\022SOCKET_SO_SNDTIMEO\020\025\022" +
                                 "\021\n\rSOCKET_IP_TOS\020\001\022\021\n\rSOCKET_IP_TTL\020\002\022\025\n\021SO" +
                                 "CKET_IP_HDRINCL\020\003\022\025\n\021SOCKET_IP_OPTIONS\020\004\022\026" +
                                 "\n\022SOCKET_TCP_NODELAY\020\001\022\025\n\021SOCKET_TCP_MAXSE" +
                                 "G\020\002\022\023\n\017SOCKET_TCP_CORK\020\003\022\027\n\023SOCKET_TCP_KEE" +
                                 "PIDLE\020\004\022\030\n\024SOCKET_TCP_KEEPINTVL\020\005\022\026\n\022SOCKE" +
                                 "T_TCP_KEEPCNT\020\006\022\025\n\021SOCKET_TCP_SYNCNT\020\007\022\026\n\022" +
                                 "SOCKET_TCP_LINGER2\020\010\022\033\n\027SOCKET_TCP_DEFER_A" +
                                 "CCEPT\020\t\022\033\n\027SOCKET_TCP_WINDOW_CLAMP\020\n\022\023\n\017SO" +
                                 "CKET_TCP_INFO\020\013\022\027\n\023SOCKET_TCP_QUICKACK\020\014\032\002" +
                                 "\020\001\"_\n\027SetSocketOptionsRequest\022\031\n\021socket_de" +
                                 "scriptor\030\001 \002(\t\022)\n\007options\030\002 \003(\0132\030.apphostin" +
                                 "g.SocketOption\"\027\n\025SetSocketOptionsReply\"_" +
                                 "\n\027GetSocketOptionsRequest\022\031\n\021socket_descri" +
                                 "ptor\030\001 \002(\t\022)\n\007options\030\002 \003(\0132\030.apphosting.S" +
                                 "ocketOption\"B\n\025GetSocketOptionsReply\022)\n\007op" +
                                 "tions\030\002 \003(\0132\030.apphosting.SocketOption\"t\n\016C" +
                                 "onnectRequest\022\031\n\021socket_descriptor\030\001 \002(\t\022*" +
                                 "\n\tremote_ip\030\002 \002(\0132\027.apphosting.AddressPort" +
                                 "\022\033\n\017timeout_seconds\030\003 \001(\001:\002-1\"M\n\014ConnectR" +
                                 "eply\0222\n\021proxy_external_ip\030\001 \001(\0132\027.apphosti" +
                                 "ng.AddressPort*\t\010\350\007\020\200\200\200\200\002\";\n\rListenRequ" +
                                 "est\022\031\n\021socket_descriptor\030\001 \002(\t\022\017\n\007backlog\030" +
                                 "\002 \002(\005\"\r\n\013ListenReply\"G\n\rAcceptRequest\022\031\n\021" +
                                 "socket_descriptor\030\001 \002(\t\022\033\n\017timeout_seconds" +
                                 "\030\002 \001(\001:\002-1\"]\n\013AcceptReply\022\035\n\025new_socket_d" +
                                 "escriptor\030\002 \001(\014\022/\n\016remote_address\030\003 \001(\0132\027." +
                                 "apphosting.AddressPort\"\264\001\n\017ShutDownReques" +
                                 "t\022\031\n\021socket_descriptor\030\001 \002(\t\022,\n\003how\030\002 \002(\016" +
                                 "2\037.apphosting.ShutDownRequest.How\022\023\n\013send" +
                                 "_offset\030\003 \002(\003\"C\n\003How\022\022\n\016SOCKET_SHUT_RD\020\001" +
                                 "\022\022\n\016SOCKET_SHUT_WR\020\002\022\024\n\020SOCKET_SHUT_RDWR\020" +
                                 "\003\"\017\n\rShutDownReply\"B\n\014CloseRequest\022\031\n\021soc" +
                                 "ket_descriptor\030\001 \002(\t\022\027\n\013send_offset\030\002 \001(\003:" +
                                 "\002-1\"\f\n\nCloseReply\"\252\001\n\013SendRequest\022\031\n\021soc" +
                                 "ket_descriptor\030\001 \002(\t\022\020\n\004data\030\002 \002(\014B\002\010\001\022\025\n\r" +
                                 "stream_offset\030\003 \002(\003\022\020\n\005flags\030\004 \001(\005:\0010\022(\n\007s" +
                                 "end_to\030\005 \001(\0132\027.apphosting.AddressPort\022\033\n\017t" +
                                 "imeout_seconds\030\006 \001(\001:\002-1\"\036\n\tSendReply\022\021\n\td" +
                                 "ata_sent\030\001 \001(\005\"\221\001\n\016ReceiveRequest\022\031\n\021socke" +
                                 "t_descriptor\030\001 \002(\t\022\021\n\tdata_size\030\002 \002(\005\022\020\n\005f" +
                                 "lags\030\003 \001(\005:\0010\022\033\n\017timeout_seconds\030\005 \001(\001:\002-1" +
                                 "\"\"\n\005Flags\022\013\n\007MSG_OOB\020\001\022\014\n\010MSG_PEEK\020\002\"|\n\014" +
                                 "ReceiveReply\022\025\n\rstream_offset\030\002 \001(\003\022\020\n\004dat" +
                                 "a\030\003 \001(\014B\002\010\001\022.\n\rreceived_from\030\004 \001(\0132\027.appho" +
                                 "sting.AddressPort\022\023\n\013buffer_size\030\005 \001(\005\"\233\003\n" +
                                 "\tPollEvent\022\031\n\021socket_descriptor\030\001 \002(\t\022\030\n\020r" +
                                 "equested_events\030\002 \002(\005\022\027\n\017observed_events\030" +
                                 "\003 \002(\005\"\277\002\n\rPollEventFlag\022\023\n\017SOCKET_POLLNON" +
                                 "E\020\000\022\021\n\rSOCKET_POLLIN\020\001\022\022\n\016SOCKET_POLLPRI\020" +
                                 "\002\022\022\n\016SOCKET_POLLOUT\020\004\022\022\n\016SOCKET_POLLERR\020\010\022" +
                                 "\022\n\016SOCKET_POLLHUP\020\020\022\023\n\017SOCKET_POLLNVAL\020 \022" +
                                 "\025\n\021SOCKET_POLLRDNORM\020@\022\026\n\021SOCKET_POLLRDBAND" +
                                 "\020\200\001\022\026\n\021SOCKET_POLLWRNORM\020\200\002\022\026\n\021SOCKET_POL" +
                                 "LWRBAND\020\200\004\022\023\n\016SOCKET_POLLMSG\020\200\010\022\026\n\021SOCKET_" +
                                 "POLLREMOVE\020\200 \022\025\n\020SOCKET_POLLRDHUP\020\200@\"Q\n\013Po" +
                                 "llRequest\022%\n\006events\030\001 \003(\0132\025.apphosting.Pol" +
                                 "lEvent\022\033\n\017timeout_seconds\030\002 \001(\001:\002-1\"2\n\tPol" +
                                 "lReply\022%\n\006events\030\002 \003(\0132\025.apphosting.PollEve" +
                                 "nt\"f\n\016ResolveRequest\022\014\n\004name\030\001 \002(\t\022F\n\020addre" +
                                 "ss_families\030\002 \003(\0162,.apphosting.CreateSocke" +
                                 "tRequest.SocketFamily\"\277\003\n\014ResolveReply\022\026\n\016" +
                                 "packed_address\030\002 \003(\014\022\026\n\016canonical_name\030\003 \001" +
                                 "(\t\022\017\n\007aliases\030\004 \003(\t\"\355\002\n\tErrorCode\022\031\n\025SOCK" +
                                 "ET_EAI_ADDRFAMILY\020\001\022\024\n\020SOCKET_EAI_AGAIN\020\002\022" +
                                 "\027\n\023SOCKET_EAI_BADFLAGS\020\003\022\023\n\017SOCKET_EAI_FAI" +
                                 "L\020\004\022\025\n\021SOCKET_EAI_FAMILY\020\005\022\025\n\021SOCKET_EAI_" +
                                 "MEMORY\020\006\022\025\n\021SOCKET_EAI_NODATA\020\007\022\025\n\021SOCKET_" +
                                 "EAI_NONAME\020\010\022\026\n\022SOCKET_EAI_SERVICE\020\t\022\027\n\023SO" +
                                 "CKET_EAI_SOCKTYPE\020\n\022\025\n\021SOCKET_EAI_SYSTEM\020\013" +
                                 "\022\027\n\023SOCKET_EAI_BADHINTS\020\014\022\027\n\023SOCKET_EAI_PR" +
                                 "OTOCOL\020\r\022\027\n\023SOCKET_EAI_OVERFLOW\020\016\022\022\n\016SOCK" +
                                 "ET_EAI_MAX\020\0172\301\010\n\023RemoteSocketService\022P\n\014Cr" +
                                 "eateSocket\022\037.apphosting.CreateSocketReque" +
                                 "st\032\035.apphosting.CreateSocketReply\"\000\0228\n\004Bin" +
                                 "d\022\027.apphosting.BindRequest\032\025.apphosting.Bi" +
                                 "ndReply\"\000\022S\n\rGetSocketName\022 .apphosting.Ge" +
                                 "tSocketNameRequest\032\036.apphosting.GetSocketN" +
                                 "ameReply\"\000\022M\n\013GetPeerName\022\036.apphosting.Get" +
                                 "PeerNameRequest\032\034.apphosting.GetPeerNameRe" +
                                 "ply\"\000\022\\\n\020SetSocketOptions\022#.apphosting.Set" +
                                 "SocketOptionsRequest\032!.apphosting.SetSocke" +
                                 "tOptionsReply\"\000\022\\\n\020GetSocketOptions\022#.apph" +
                                 "osting.GetSocketOptionsRequest\032!.apphostin" +
                                 "g.GetSocketOptionsReply\"\000\022A\n\007Connect\022\032.apph" +
                                 "osting.ConnectRequest\032\030.apphosting.Connect" +
                                 "Reply\"\000\022>\n\006Listen\022\031.apphosting.ListenReques" +
                                 "t\032\027.apphosting.ListenReply\"\000\022>\n\006Accept\022\031.a" +
                                 "pphosting.AcceptRequest\032\027.apphosting.Accep" +
                                 "tReply\"\000\022D\n\010ShutDown\022\033.apphosting.ShutDownR" +
                                 "equest\032\031.apphosting.ShutDownReply\"\000\022;\n\005Clo" +
                                 "se\022\030.apphosting.CloseRequest\032\026.apphosting." +
                                 "CloseReply\"\000\0228\n\004Send\022\027.apphosting.SendRequ" +
                                 "est\032\025.apphosting.SendReply\"\000\022A\n\007Receive\022\032.a" +
                                 "pphosting.ReceiveRequest\032\030.apphosting.Rece" +
                                 "iveReply\"\000\0228\n\004Poll\022\027.apphosting.PollRequest" +
                                 "\032\025.apphosting.PollReply\"\000\022A\n\007Resolve\022\032.apph" +
                                 "osting.ResolveRequest\032\030.apphosting.Resolve" +
                                 "Reply\"\000B:\n\037com.google.appengine.api.socket\020\002" +
                                 " \001(\001B\017SocketServicePbH\001"
               };
      // Passed as the descriptor's outer class. The runtime uses it to load any dependency classes
      // named in the first dependency array and read their descriptors. Both arrays are empty
      // here, so no lookup happens. Every type that the data references must therefore be declared
      // within this same descriptor. If a cross-file reference were ever added without filling
      // both arrays, resolution would fail and the build call would throw during initialization.
      Class<SocketServicePbInternalDescriptors> outerClass = SocketServicePbInternalDescriptors.class;

      // Callback that the runtime invokes with the finished descriptor. It is the only channel by
      // which the result reaches this class, since the build call returns nothing. The anonymous
      // class captures no local variables and only writes the static field. It also decides,
      // through its return value, whether the runtime should parse the bytes again with an
      // extension registry.
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
      {

         // Called by the runtime after it has parsed the bytes, validated them and cross-linked
         // all types; root is the resulting descriptor for this file. It runs once per build,
         // inside the build call, on the thread that performs class initialization. So it executes
         // while this class is still being initialized, before any outside reader can reach the
         // field.
         @Override
         public ExtensionRegistry assignDescriptors( Descriptors.FileDescriptor root )
         {
            // Publishes the descriptor; this is the write that makes descriptor non-null. It
            // happens before the build call returns, so once the static initializer completes
            // normally the field is always set.
            descriptor = root;
            // Returning null tells the runtime that no ExtensionRegistry is needed, so it keeps
            // the descriptor as built. It does not parse the bytes again to resolve extensions or
            // custom options. Returning a registry instead would make the runtime parse the data a
            // second time with that registry.
            return null;
         }

      };

      // Joins the data elements, converts them to bytes, then parses and validates the descriptor.
      // Next it resolves dependencies: the first array names outer classes and the second names
      // proto files, matched by index, and both are empty here. Finally it invokes the assigner. A
      // malformed or inconsistent descriptor makes this call throw IllegalArgumentException.
      // Uncaught in a static initializer, that becomes ExceptionInInitializerError and leaves the
      // class unusable.
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom( descriptorData, outerClass, new String[]{}, new String[]{},
               assigner );
   }

}
