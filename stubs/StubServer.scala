// Stand-in for the i2b2 PM cell (POST /pm, no password check) and the Sheriff (GET /sheriff).
// Start: StubServer PORT USERNAME=ECOMMONS_ID:TOPIC,TOPIC ... (topics may be empty: dave=edave:)
import java.net.{InetSocketAddress, URLDecoder}
import com.sun.net.httpserver.{HttpExchange, HttpHandler, HttpServer}
import scala.xml.{Elem, XML}

object StubServer extends App {
  val users = args.tail.map(_.split("[=:]", 3))
  val server = HttpServer.create(new InetSocketAddress("localhost", args(0).toInt), 0)
  answer("/pm") { exchange =>
    val security = XML.load(exchange.getRequestBody) \\ "security"
    val username = (security \ "username").text
    <user><domain>{(security \ "domain").text}</domain><user_name>{username}</user_name>{
      users.collect { case Array(`username`, id, _) => <param name="ecommons_username">{id}</param> }}</user>
  }
  answer("/sheriff") { exchange =>
    val id = URLDecoder.decode(exchange.getRequestURI.getRawQuery.stripPrefix("ecommonsId="), "UTF-8")
    val topics = users.collect { case Array(_, `id`, topics) => topics.split(",") }.flatten.filter(_.nonEmpty)
    <entries>{topics.map(topic => <entry><queryTopicID>{topic}</queryTopicID></entry>)}</entries>
  }
  server.start()

  def answer(path: String)(respond: HttpExchange => Elem) = server.createContext(path, new HttpHandler {
    def handle(exchange: HttpExchange) = {
      val body = respond(exchange).toString.getBytes("UTF-8")
      exchange.sendResponseHeaders(200, body.length)
      exchange.getResponseBody.write(body)
      exchange.close()
    }
  })
}
