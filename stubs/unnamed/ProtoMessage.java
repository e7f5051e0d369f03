// Stand-in for protobuf's ProtobufList (renamed): the repeated strings of a StringSet message.
package unnamed;

import java.util.ArrayList;

public final class ProtoMessage extends ArrayList<String> {
}
