/*
 * Request body for a chat completion call: a fixed model name plus a message list that the
 * constructor fills with a system instruction asking for a single 18-to-30-word social media
 * phrase, followed by the caller's prompt as the user message.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

import java.util.ArrayList;
import java.util.List;

// === Request ===
public class GPTRequest {
    public String model = "gpt-3.5-turbo";
    public List<Message> messages;

    public GPTRequest(String prompt) {
        messages = new ArrayList<>();
        messages.add(new Message("system",
                "Você é um gerador de frases originais e criativas para redes sociais. Responda apenas com a frase. As frases devem ter entre 18 e 30 palavras."));
        messages.add(new Message("user", prompt));
    }

    public static class Message {
        public String role;
        public String content;

        public Message(String role, String content) {
            this.role = role;
            this.content = content;
        }
    }
}
